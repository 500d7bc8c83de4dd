// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.NBTTagLong.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagLong extends NBTPrimitive {
    private long data;

    public NBTTagLong(long data) { this.data = data; }

    @Override void write(DataOutput output) throws IOException { output.writeLong(data); }
    /**
     * Unlike the game's class, read takes no size tracker, so the bytes read are not counted
     * against any limit.
     */
    @Override void read(DataInput input, int depth) throws IOException { data = input.readLong(); }
    @Override public byte getId() { return 4; }
    @Override public NBTTagLong copy() { return new NBTTagLong(data); }
    @Override public String toString() { return data + "L"; }
    @Override public boolean equals(Object o) { return super.equals(o) && ((NBTTagLong) o).data == data; }
    @Override public int hashCode() { return super.hashCode() ^ Long.hashCode(data); }

    @Override public long getLong() { return data; }
    @Override public int getInt() { return (int) data; }
    @Override public short getShort() { return (short) ((int) data & 0xFFFF); }
    @Override public byte getByte() { return (byte) ((int) data & 0xFF); }
    @Override public double getDouble() { return data; }
    @Override public float getFloat() { return (float) data; }
}
