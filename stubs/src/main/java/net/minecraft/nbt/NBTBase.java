// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.NBTBase.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {
    public static final String[] NBT_TYPES = {"END", "BYTE", "SHORT", "INT", "LONG", "FLOAT", "DOUBLE", "BYTE[]", "STRING", "LIST", "COMPOUND", "INT[]", "LONG[]"};

    abstract void write(DataOutput output) throws IOException;
    /**
     * Only nesting depth is limited by these reads. The real read also takes a size tracker that
     * counts bytes read and fails past its cap, which nothing here does.
     */
    abstract void read(DataInput input, int depth) throws IOException;
    public abstract byte getId();
    public abstract NBTBase copy();
    @Override public abstract String toString();

    public boolean func_82582_d() { return false; }
    public boolean hasNoTags() { return func_82582_d(); }

    protected static NBTBase create(byte id) {
        switch (id) {
            case 0: return new NBTTagEnd();
            case 1: return new NBTTagByte((byte) 0);
            case 2: return new NBTTagShort((short) 0);
            case 3: return new NBTTagInt(0);
            case 4: return new NBTTagLong(0L);
            case 5: return new NBTTagFloat(0F);
            case 6: return new NBTTagDouble(0D);
            case 7: return new NBTTagByteArray(new byte[0]);
            case 8: return new NBTTagString();
            case 9: return new NBTTagList();
            case 10: return new NBTTagCompound();
            case 11: return new NBTTagIntArray(new int[0]);
            case 12: return new NBTTagLongArray(new long[0]);
            // An id outside 0 to 12 throws here, where the real factory returns null.
            default: throw new IllegalArgumentException("Unknown NBT type " + id);
        }
    }

    public static String getTagTypeName(int id) {
        // Gives the short NBT_TYPES spellings such as BYTE or LIST. The real method returns names
        // such as TAG_Byte or TAG_List, so messages built from it read differently.
        return id >= 0 && id < NBT_TYPES.length ? NBT_TYPES[id] : id == 99 ? "Any Numeric Tag" : "UNKNOWN";
    }

    @Override public boolean equals(Object o) { return o instanceof NBTBase && getId() == ((NBTBase) o).getId(); }
    @Override public int hashCode() { return getId(); }

    protected static void checkDepth(int depth) {
        if (depth > 512) throw new RuntimeException("Tried to read NBT tag with too high complexity, depth > 512");
    }
}
