// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.NBTTagLongArray.
package net.minecraft.nbt;

public class NBTTagLongArray extends net.minecraft.nbt.NBTBase {
}
