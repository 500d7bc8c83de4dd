// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.NBTTagShort.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagShort extends NBTPrimitive {
    private short data;

    public NBTTagShort(short data) { this.data = data; }

    @Override void write(DataOutput output) throws IOException { output.writeShort(data); }
    /**
     * Unlike the game's class, read takes no size tracker, so the bytes read are not counted
     * against any limit.
     */
    @Override void read(DataInput input, int depth) throws IOException { data = input.readShort(); }
    @Override public byte getId() { return 2; }
    @Override public NBTTagShort copy() { return new NBTTagShort(data); }
    @Override public String toString() { return data + "s"; }
    @Override public boolean equals(Object o) { return super.equals(o) && ((NBTTagShort) o).data == data; }
    @Override public int hashCode() { return super.hashCode() ^ (int) data; }

    @Override public long getLong() { return (long) data; }
    @Override public int getInt() { return (int) data; }
    @Override public short getShort() { return (short) ((int) data & 0xFFFF); }
    @Override public byte getByte() { return (byte) ((int) data & 0xFF); }
    @Override public double getDouble() { return data; }
    @Override public float getFloat() { return (float) data; }
}
