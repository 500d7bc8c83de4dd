// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.NBTTagByteArray.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagByteArray extends NBTBase {
    private byte[] data;

    public NBTTagByteArray(byte[] data) { this.data = data; }
    public NBTTagByteArray(java.util.List<? extends Number> list) {
        this(new byte[list.size()]);
        for (int i = 0; i < data.length; i++) data[i] = list.get(i).byteValue();
    }

    @Override void write(DataOutput output) throws IOException {
        output.writeInt(data.length);
        for (byte v : data) output.writeByte(v);
    }
    @Override void read(DataInput input, int depth) throws IOException {
        checkDepth(depth);
        // The length read here is used directly to size the array. The real read charges it
        // against the size tracker, so a huge claimed length fails there instead of allocating.
        data = new byte[input.readInt()];
        for (int i = 0; i < data.length; i++) data[i] = input.readByte();
    }
    @Override public byte getId() { return 7; }
    @Override public NBTTagByteArray copy() { return new NBTTagByteArray(data.clone()); }
    @Override public boolean func_82582_d() { return data.length == 0; }
    @Override public String toString() {
        StringBuilder b = new StringBuilder("[B;");
        for (int i = 0; i < data.length; i++) b.append(i == 0 ? "" : ",").append(data[i]).append("b");
        return b.append(']').toString();
    }
    @Override public boolean equals(Object o) { return super.equals(o) && Arrays.equals(data, ((NBTTagByteArray) o).data); }
    @Override public int hashCode() { return super.hashCode() ^ Arrays.hashCode(data); }
    public byte[] getByteArray() { return data; }
}
