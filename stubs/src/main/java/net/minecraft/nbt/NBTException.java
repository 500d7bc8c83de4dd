// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.NBTException.
package net.minecraft.nbt;

public class NBTException extends java.lang.Exception {
}
