// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.NBTPrimitive.
package net.minecraft.nbt;

public abstract class NBTPrimitive extends NBTBase {
    public abstract long getLong();
    public abstract int getInt();
    public abstract short getShort();
    public abstract byte getByte();
    public abstract double getDouble();
    public abstract float getFloat();
}
