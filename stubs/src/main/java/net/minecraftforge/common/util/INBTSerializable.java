// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.util.INBTSerializable.
package net.minecraftforge.common.util;

public interface INBTSerializable<T extends net.minecraft.nbt.NBTBase> {
}
