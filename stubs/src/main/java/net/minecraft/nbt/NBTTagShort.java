// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.NBTTagShort.
package net.minecraft.nbt;

public class NBTTagShort extends net.minecraft.nbt.NBTPrimitive {
}
