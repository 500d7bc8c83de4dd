// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.NBTTagInt.
package net.minecraft.nbt;

public class NBTTagInt extends net.minecraft.nbt.NBTPrimitive {
}
