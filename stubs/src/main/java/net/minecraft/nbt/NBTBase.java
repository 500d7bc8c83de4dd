// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.NBTBase.
package net.minecraft.nbt;

public abstract class NBTBase {
}
