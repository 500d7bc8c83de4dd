// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.NBTTagDouble.
package net.minecraft.nbt;

public class NBTTagDouble extends net.minecraft.nbt.NBTPrimitive {
}
