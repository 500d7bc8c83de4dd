// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.NBTTagDouble.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagDouble extends NBTPrimitive {
    private double data;

    public NBTTagDouble(double data) { this.data = data; }

    @Override void write(DataOutput output) throws IOException { output.writeDouble(data); }
    @Override void read(DataInput input, int depth) throws IOException { data = input.readDouble(); }
    @Override public byte getId() { return 6; }
    @Override public NBTTagDouble copy() { return new NBTTagDouble(data); }
    @Override public String toString() { return data + "d"; }
    @Override public boolean equals(Object o) { return super.equals(o) && ((NBTTagDouble) o).data == data; }
    @Override public int hashCode() { return super.hashCode() ^ Double.hashCode(data); }

    @Override public long getLong() { return (long) Math.floor(data); }
    /**
     * Below Integer.MIN_VALUE this gives Integer.MIN_VALUE, whereas Minecraft's MathHelper.floor
     * wraps to Integer.MAX_VALUE; getShort and getByte differ the same way.
     */
    @Override public int getInt() { return (int) Math.floor(data); }
    @Override public short getShort() { return (short) ((int) Math.floor(data) & 0xFFFF); }
    @Override public byte getByte() { return (byte) ((int) Math.floor(data) & 0xFF); }
    @Override public double getDouble() { return data; }
    @Override public float getFloat() { return (float) data; }
}
