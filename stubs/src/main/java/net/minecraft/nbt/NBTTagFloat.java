// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.NBTTagFloat.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagFloat extends NBTPrimitive {
    private float data;

    public NBTTagFloat(float data) { this.data = data; }

    @Override void write(DataOutput output) throws IOException { output.writeFloat(data); }
    @Override void read(DataInput input, int depth) throws IOException { data = input.readFloat(); }
    @Override public byte getId() { return 5; }
    @Override public NBTTagFloat copy() { return new NBTTagFloat(data); }
    @Override public String toString() { return data + "f"; }
    @Override public boolean equals(Object o) { return super.equals(o) && ((NBTTagFloat) o).data == data; }
    @Override public int hashCode() { return super.hashCode() ^ Float.floatToIntBits(data); }

    @Override public long getLong() { return (long) data; }
    /**
     * Below Integer.MIN_VALUE this gives Integer.MIN_VALUE, whereas Minecraft's MathHelper.floor
     * wraps to Integer.MAX_VALUE; getShort and getByte differ likewise.
     */
    @Override public int getInt() { return (int) Math.floor(data); }
    @Override public short getShort() { return (short) ((int) Math.floor(data) & 0xFFFF); }
    @Override public byte getByte() { return (byte) ((int) Math.floor(data) & 0xFF); }
    @Override public double getDouble() { return data; }
    @Override public float getFloat() { return (float) data; }
}
