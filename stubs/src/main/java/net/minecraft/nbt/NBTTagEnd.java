// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.NBTTagEnd.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;

public class NBTTagEnd extends NBTBase {
    @Override void write(DataOutput output) {}
    @Override void read(DataInput input, int depth) {}
    @Override public byte getId() { return 0; }
    @Override public NBTTagEnd copy() { return new NBTTagEnd(); }
    @Override public String toString() { return "END"; }
}
