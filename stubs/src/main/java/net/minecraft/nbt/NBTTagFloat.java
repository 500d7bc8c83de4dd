// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.NBTTagFloat.
package net.minecraft.nbt;

public class NBTTagFloat extends net.minecraft.nbt.NBTPrimitive {
}
