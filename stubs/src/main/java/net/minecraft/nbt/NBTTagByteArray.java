// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.NBTTagByteArray.
package net.minecraft.nbt;

public class NBTTagByteArray extends net.minecraft.nbt.NBTBase {
}
