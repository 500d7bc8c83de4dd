// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.JsonToNBT.
package net.minecraft.nbt;

public class JsonToNBT {
}
