// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.NBTTagByte.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagByte extends NBTPrimitive {
    private byte data;

    public NBTTagByte(byte data) { this.data = data; }

    @Override void write(DataOutput output) throws IOException { output.writeByte(data); }
    /**
     * Reads with no size accounting, unlike Minecraft's NBTTagByte, which charges 72 bits to its
     * NBTSizeTracker first.
     */
    @Override void read(DataInput input, int depth) throws IOException { data = input.readByte(); }
    @Override public byte getId() { return 1; }
    @Override public NBTTagByte copy() { return new NBTTagByte(data); }
    @Override public String toString() { return data + "b"; }
    @Override public boolean equals(Object o) { return super.equals(o) && ((NBTTagByte) o).data == data; }
    @Override public int hashCode() { return super.hashCode() ^ (int) data; }

    @Override public long getLong() { return (long) data; }
    @Override public int getInt() { return (int) data; }
    @Override public short getShort() { return (short) ((int) data & 0xFFFF); }
    @Override public byte getByte() { return (byte) ((int) data & 0xFF); }
    @Override public double getDouble() { return data; }
    @Override public float getFloat() { return (float) data; }
}
