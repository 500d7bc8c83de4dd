// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.NBTTagEnd.
package net.minecraft.nbt;

public class NBTTagEnd extends net.minecraft.nbt.NBTBase {
}
