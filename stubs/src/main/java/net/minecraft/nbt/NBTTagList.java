// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.NBTTagList.
package net.minecraft.nbt;

public class NBTTagList extends net.minecraft.nbt.NBTBase implements java.lang.Iterable<net.minecraft.nbt.NBTBase> {
    public java.util.Iterator<net.minecraft.nbt.NBTBase> iterator() { throw new UnsupportedOperationException(); }

}
