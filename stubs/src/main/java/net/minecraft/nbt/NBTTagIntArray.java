// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.NBTTagIntArray.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagIntArray extends NBTBase {
    private int[] data;

    public NBTTagIntArray(int[] data) { this.data = data; }
    public NBTTagIntArray(java.util.List<? extends Number> list) {
        this(new int[list.size()]);
        for (int i = 0; i < data.length; i++) data[i] = list.get(i).intValue();
    }

    @Override void write(DataOutput output) throws IOException {
        output.writeInt(data.length);
        for (int v : data) output.writeInt(v);
    }
    @Override void read(DataInput input, int depth) throws IOException {
        checkDepth(depth);
        // The length read here sizes the array with no limit. The real read first charges 32 bits
        // per element to its size tracker and fails past the cap.
        data = new int[input.readInt()];
        for (int i = 0; i < data.length; i++) data[i] = input.readInt();
    }
    @Override public byte getId() { return 11; }
    @Override public NBTTagIntArray copy() { return new NBTTagIntArray(data.clone()); }
    @Override public boolean func_82582_d() { return data.length == 0; }
    @Override public String toString() {
        StringBuilder b = new StringBuilder("[I;");
        for (int i = 0; i < data.length; i++) b.append(i == 0 ? "" : ",").append(data[i]).append("");
        return b.append(']').toString();
    }
    @Override public boolean equals(Object o) { return super.equals(o) && Arrays.equals(data, ((NBTTagIntArray) o).data); }
    @Override public int hashCode() { return super.hashCode() ^ Arrays.hashCode(data); }
    public int[] getIntArray() { return data; }
}
