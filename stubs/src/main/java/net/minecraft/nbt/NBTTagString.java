// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.NBTTagString.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase {
    private String data;

    public NBTTagString() { this(""); }
    public NBTTagString(String data) {
        if (data == null) throw new NullPointerException("Null string not allowed");
        this.data = data;
    }

    @Override void write(DataOutput output) throws IOException { output.writeUTF(data); }
    /**
     * Unlike the game's class, read takes no size tracker, so the string's length is not counted
     * against any limit.
     */
    @Override void read(DataInput input, int depth) throws IOException { data = input.readUTF(); }
    @Override public byte getId() { return 8; }
    @Override public NBTTagString copy() { return new NBTTagString(data); }
    @Override public String toString() { return quoteAndEscape(data); }
    @Override public boolean func_82582_d() { return data.isEmpty(); }
    @Override public boolean equals(Object o) { return super.equals(o) && data.equals(((NBTTagString) o).data); }
    @Override public int hashCode() { return super.hashCode() ^ data.hashCode(); }

    public String func_150285_a_() { return data; }
    public String getString() { return func_150285_a_(); }

    public static String quoteAndEscape(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '\\' || c == '"') b.append('\\');
            b.append(c);
        }
        return b.append('"').toString();
    }
}
