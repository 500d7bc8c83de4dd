// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.NBTTagInt.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagInt extends NBTPrimitive {
    private int data;

    public NBTTagInt(int data) { this.data = data; }

    @Override void write(DataOutput output) throws IOException { output.writeInt(data); }
    /**
     * Reads with no size accounting, unlike Minecraft's NBTTagInt, which charges 96 bits to its
     * NBTSizeTracker first.
     */
    @Override void read(DataInput input, int depth) throws IOException { data = input.readInt(); }
    @Override public byte getId() { return 3; }
    @Override public NBTTagInt copy() { return new NBTTagInt(data); }
    @Override public String toString() { return String.valueOf(data); }
    @Override public boolean equals(Object o) { return super.equals(o) && ((NBTTagInt) o).data == data; }
    @Override public int hashCode() { return super.hashCode() ^ data; }

    @Override public long getLong() { return (long) data; }
    @Override public int getInt() { return data; }
    @Override public short getShort() { return (short) (data & 0xFFFF); }
    @Override public byte getByte() { return (byte) (data & 0xFF); }
    @Override public double getDouble() { return data; }
    @Override public float getFloat() { return (float) data; }
}
