// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.NBTPrimitive.
package net.minecraft.nbt;

public abstract class NBTPrimitive extends net.minecraft.nbt.NBTBase {
}
