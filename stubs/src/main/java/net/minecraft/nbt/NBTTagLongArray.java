// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.NBTTagLongArray.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagLongArray extends NBTBase {
    private long[] data;

    public NBTTagLongArray(long[] data) { this.data = data; }
    public NBTTagLongArray(java.util.List<? extends Number> list) {
        this(new long[list.size()]);
        for (int i = 0; i < data.length; i++) data[i] = list.get(i).longValue();
    }

    @Override void write(DataOutput output) throws IOException {
        output.writeInt(data.length);
        for (long v : data) output.writeLong(v);
    }
    /**
     * Unlike the game's class, read takes no size tracker, so the array length is allocated
     * without being counted against a limit.
     */
    @Override void read(DataInput input, int depth) throws IOException {
        checkDepth(depth);
        data = new long[input.readInt()];
        for (int i = 0; i < data.length; i++) data[i] = input.readLong();
    }
    @Override public byte getId() { return 12; }
    @Override public NBTTagLongArray copy() { return new NBTTagLongArray(data.clone()); }
    @Override public boolean func_82582_d() { return data.length == 0; }
    @Override public String toString() {
        StringBuilder b = new StringBuilder("[L;");
        for (int i = 0; i < data.length; i++) b.append(i == 0 ? "" : ",").append(data[i]).append("L");
        return b.append(']').toString();
    }
    @Override public boolean equals(Object o) { return super.equals(o) && Arrays.equals(data, ((NBTTagLongArray) o).data); }
    @Override public int hashCode() { return super.hashCode() ^ Arrays.hashCode(data); }
    public long[] getLongArray() { return data; }
}
