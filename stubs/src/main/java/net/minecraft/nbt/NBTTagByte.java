// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.NBTTagByte.
package net.minecraft.nbt;

public class NBTTagByte extends net.minecraft.nbt.NBTPrimitive {
}
