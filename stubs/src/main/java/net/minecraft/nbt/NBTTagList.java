// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.NBTTagList.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NBTTagList extends NBTBase implements Iterable<NBTBase> {
    private List<NBTBase> tagList = new ArrayList<>();
    private byte tagType = 0;

    @Override void write(DataOutput output) throws IOException {
        tagType = tagList.isEmpty() ? 0 : tagList.get(0).getId();
        output.writeByte(tagType);
        output.writeInt(tagList.size());
        for (NBTBase tag : tagList) tag.write(output);
    }

    @Override void read(DataInput input, int depth) throws IOException {
        checkDepth(depth);
        tagType = input.readByte();
        int n = input.readInt();
        if (tagType == 0 && n > 0) throw new RuntimeException("Missing type on ListTag");
        tagList = new ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            NBTBase tag = create(tagType);
            tag.read(input, depth + 1);
            tagList.add(tag);
        }
    }

    @Override public byte getId() { return 9; }
    public int getTagType() { return tagType; }

    public void func_74742_a(NBTBase tag) {
        if (tag.getId() == 0) return;
        if (tagType == 0) tagType = tag.getId();
        else if (tagType != tag.getId()) return;
        tagList.add(tag);
    }
    public void appendTag(NBTBase tag) { func_74742_a(tag); }

    public void set(int index, NBTBase tag) { func_150304_a(index, tag); }

    public void func_150304_a(int index, NBTBase tag) {
        // An out-of-range index, an end tag or a type mismatch silently leaves the list unchanged.
        // The real method logs a warning for each of these cases.
        if (tag.getId() == 0 || index < 0 || index >= tagList.size()) return;
        if (tagType == 0) tagType = tag.getId();
        else if (tagType != tag.getId()) return;
        tagList.set(index, tag);
    }

    public NBTBase func_74744_a(int index) { return tagList.remove(index); }
    public NBTBase removeTag(int index) { return func_74744_a(index); }

    public NBTBase get(int index) { return index >= 0 && index < tagList.size() ? tagList.get(index) : new NBTTagEnd(); }

    public NBTTagCompound func_150305_b(int i) { NBTBase t = get(i); return t.getId() == 10 ? (NBTTagCompound) t : new NBTTagCompound(); }
    public NBTTagCompound getCompoundTagAt(int i) { return func_150305_b(i); }
    public String func_150307_f(int i) { NBTBase t = get(i); return t.getId() == 8 ? ((NBTTagString) t).getString() : t.getId() == 0 ? "" : t.toString(); }
    public String getStringTagAt(int i) { return func_150307_f(i); }
    public int getIntAt(int i) { NBTBase t = get(i); return t.getId() == 3 ? ((NBTTagInt) t).getInt() : 0; }
    public int[] getIntArrayAt(int i) { NBTBase t = get(i); return t.getId() == 11 ? ((NBTTagIntArray) t).getIntArray() : new int[0]; }
    public double getDoubleAt(int i) { NBTBase t = get(i); return t.getId() == 6 ? ((NBTTagDouble) t).getDouble() : 0D; }
    public float getFloatAt(int i) { NBTBase t = get(i); return t.getId() == 5 ? ((NBTTagFloat) t).getFloat() : 0F; }

    public int func_74745_c() { return tagList.size(); }
    public int tagCount() { return func_74745_c(); }

    @Override public boolean func_82582_d() { return tagList.isEmpty(); }
    @Override public Iterator<NBTBase> iterator() { return tagList.iterator(); }

    @Override public NBTTagList copy() {
        NBTTagList list = new NBTTagList();
        list.tagType = tagType;
        for (NBTBase tag : tagList) list.tagList.add(tag.copy());
        return list;
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder("[");
        for (int i = 0; i < tagList.size(); i++) b.append(i == 0 ? "" : ",").append(tagList.get(i));
        return b.append(']').toString();
    }
    @Override public boolean equals(Object o) { return super.equals(o) && tagType == ((NBTTagList) o).tagType && tagList.equals(((NBTTagList) o).tagList); }
    @Override public int hashCode() { return tagList.hashCode(); }
}
