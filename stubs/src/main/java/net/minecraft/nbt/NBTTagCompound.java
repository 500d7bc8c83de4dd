// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.NBTTagCompound.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

public class NBTTagCompound extends NBTBase {
    private static final Pattern SIMPLE_KEY = Pattern.compile("[A-Za-z0-9._+-]+");
    private final Map<String, NBTBase> tagMap = new HashMap<>();

    @Override void write(DataOutput output) throws IOException {
        for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) writeEntry(e.getKey(), e.getValue(), output);
        output.writeByte(0);
    }

    static void writeEntry(String name, NBTBase tag, DataOutput output) throws IOException {
        output.writeByte(tag.getId());
        if (tag.getId() == 0) return;
        output.writeUTF(name);
        tag.write(output);
    }

    @Override void read(DataInput input, int depth) throws IOException {
        // Only depth is checked. The real read also charges every entry to a size tracker and
        // fails once the total passes its cap, which this stub never does.
        checkDepth(depth);
        tagMap.clear();
        byte id;
        while ((id = input.readByte()) != 0) {
            String name = input.readUTF();
            NBTBase tag = create(id);
            tag.read(input, depth + 1);
            tagMap.put(name, tag);
        }
    }

    @Override public byte getId() { return 10; }
    public Set<String> getKeySet() { return tagMap.keySet(); }
    public int getSize() { return tagMap.size(); }

    public void func_74782_a(String key, NBTBase value) {
        if (value == null) throw new IllegalArgumentException("Invalid null NBT value with key " + key);
        tagMap.put(key, value);
    }
    public void setTag(String key, NBTBase value) { func_74782_a(key, value); }
    public void func_74774_a(String key, byte value) { setTag(key, new NBTTagByte(value)); }
    public void setByte(String key, byte value) { func_74774_a(key, value); }
    public void func_74777_a(String key, short value) { setTag(key, new NBTTagShort(value)); }
    public void setShort(String key, short value) { func_74777_a(key, value); }
    public void func_74768_a(String key, int value) { setTag(key, new NBTTagInt(value)); }
    public void setInteger(String key, int value) { func_74768_a(key, value); }
    public void func_74772_a(String key, long value) { setTag(key, new NBTTagLong(value)); }
    public void setLong(String key, long value) { func_74772_a(key, value); }
    public void setFloat(String key, float value) { setTag(key, new NBTTagFloat(value)); }
    public void setDouble(String key, double value) { setTag(key, new NBTTagDouble(value)); }
    public void func_74778_a(String key, String value) { setTag(key, new NBTTagString(value)); }
    public void setString(String key, String value) { func_74778_a(key, value); }
    public void setByteArray(String key, byte[] value) { setTag(key, new NBTTagByteArray(value)); }
    public void func_74783_a(String key, int[] value) { setTag(key, new NBTTagIntArray(value)); }
    public void setIntArray(String key, int[] value) { func_74783_a(key, value); }
    public void func_74757_a(String key, boolean value) { setByte(key, (byte) (value ? 1 : 0)); }
    public void setBoolean(String key, boolean value) { func_74757_a(key, value); }

    public void func_186854_a(String key, UUID value) {
        setLong(key + "Most", value.getMostSignificantBits());
        setLong(key + "Least", value.getLeastSignificantBits());
    }
    public void setUniqueId(String key, UUID value) { func_186854_a(key, value); }
    public UUID func_186857_a(String key) { return new UUID(getLong(key + "Most"), getLong(key + "Least")); }
    public UUID getUniqueId(String key) { return func_186857_a(key); }
    public boolean func_186855_b(String key) { return hasKey(key + "Most", 99) && hasKey(key + "Least", 99); }
    public boolean hasUniqueId(String key) { return func_186855_b(key); }

    public NBTBase getTag(String key) { return tagMap.get(key); }
    public byte getTagId(String key) { NBTBase tag = tagMap.get(key); return tag == null ? 0 : tag.getId(); }

    public boolean func_74764_b(String key) { return tagMap.containsKey(key); }
    public boolean hasKey(String key) { return func_74764_b(key); }
    public boolean func_150297_b(String key, int type) {
        int id = getTagId(key);
        return id == type || (type == 99 && id >= 1 && id <= 6);
    }
    public boolean hasKey(String key, int type) { return func_150297_b(key, type); }

    private NBTPrimitive number(String key) { return hasKey(key, 99) ? (NBTPrimitive) tagMap.get(key) : null; }
    public byte func_74771_c(String key) { NBTPrimitive n = number(key); return n == null ? 0 : n.getByte(); }
    public byte getByte(String key) { return func_74771_c(key); }
    public short func_74765_d(String key) { NBTPrimitive n = number(key); return n == null ? 0 : n.getShort(); }
    public short getShort(String key) { return func_74765_d(key); }
    public int func_74762_e(String key) { NBTPrimitive n = number(key); return n == null ? 0 : n.getInt(); }
    public int getInteger(String key) { return func_74762_e(key); }
    public long func_74763_f(String key) { NBTPrimitive n = number(key); return n == null ? 0L : n.getLong(); }
    public long getLong(String key) { return func_74763_f(key); }
    public float func_74760_g(String key) { NBTPrimitive n = number(key); return n == null ? 0F : n.getFloat(); }
    public float getFloat(String key) { return func_74760_g(key); }
    public double getDouble(String key) { NBTPrimitive n = number(key); return n == null ? 0D : n.getDouble(); }
    public boolean func_74767_n(String key) { return getByte(key) != 0; }
    public boolean getBoolean(String key) { return func_74767_n(key); }

    public String func_74779_i(String key) { return hasKey(key, 8) ? ((NBTTagString) tagMap.get(key)).getString() : ""; }
    public String getString(String key) { return func_74779_i(key); }
    public byte[] func_74770_j(String key) { return hasKey(key, 7) ? ((NBTTagByteArray) tagMap.get(key)).getByteArray() : new byte[0]; }
    public byte[] getByteArray(String key) { return func_74770_j(key); }
    public int[] func_74759_k(String key) { return hasKey(key, 11) ? ((NBTTagIntArray) tagMap.get(key)).getIntArray() : new int[0]; }
    public int[] getIntArray(String key) { return func_74759_k(key); }
    public long[] getLongArray(String key) { return hasKey(key, 12) ? ((NBTTagLongArray) tagMap.get(key)).getLongArray() : new long[0]; }
    public NBTTagCompound func_74775_l(String key) { return hasKey(key, 10) ? (NBTTagCompound) tagMap.get(key) : new NBTTagCompound(); }
    public NBTTagCompound getCompoundTag(String key) { return func_74775_l(key); }
    public NBTTagList func_150295_c(String key, int type) {
        if (!hasKey(key, 9)) return new NBTTagList();
        NBTTagList list = (NBTTagList) tagMap.get(key);
        return list.tagCount() > 0 && list.getTagType() != type ? new NBTTagList() : list;
    }
    public NBTTagList getTagList(String key, int type) { return func_150295_c(key, type); }

    public void func_82580_o(String key) { tagMap.remove(key); }
    public void removeTag(String key) { func_82580_o(key); }
    @Override public boolean func_82582_d() { return tagMap.isEmpty(); }

    public NBTTagCompound func_74737_b() {
        NBTTagCompound c = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) c.setTag(e.getKey(), e.getValue().copy());
        return c;
    }
    @Override public NBTTagCompound copy() { return func_74737_b(); }

    public void merge(NBTTagCompound other) {
        for (String key : other.tagMap.keySet()) {
            NBTBase tag = other.tagMap.get(key);
            if (tag.getId() == 10 && hasKey(key, 10)) getCompoundTag(key).merge((NBTTagCompound) tag);
            else setTag(key, tag.copy());
        }
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder("{");
        for (String key : new java.util.TreeSet<>(tagMap.keySet())) {
            if (b.length() > 1) b.append(',');
            b.append(SIMPLE_KEY.matcher(key).matches() ? key : NBTTagString.quoteAndEscape(key)).append(':').append(tagMap.get(key));
        }
        return b.append('}').toString();
    }
    @Override public boolean equals(Object o) { return super.equals(o) && tagMap.equals(((NBTTagCompound) o).tagMap); }
    @Override public int hashCode() { return super.hashCode() ^ tagMap.hashCode(); }
}
