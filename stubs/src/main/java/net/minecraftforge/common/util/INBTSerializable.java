// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.util.INBTSerializable.
package net.minecraftforge.common.util;

/** Something whose state is written to and read back from one NBT tag. */
public interface INBTSerializable<T extends net.minecraft.nbt.NBTBase> {
    T serializeNBT();
    void deserializeNBT(T nbt);
}
