// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.NBTTagCompound.
package net.minecraft.nbt;

public class NBTTagCompound extends net.minecraft.nbt.NBTBase {
}
