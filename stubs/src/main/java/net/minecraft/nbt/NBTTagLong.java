// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.NBTTagLong.
package net.minecraft.nbt;

public class NBTTagLong extends net.minecraft.nbt.NBTPrimitive {
}
