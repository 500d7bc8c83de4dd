// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.NBTUtil.
package net.minecraft.nbt;

public class NBTUtil {
}
