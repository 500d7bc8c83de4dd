// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.NBTTagString.
package net.minecraft.nbt;

public class NBTTagString extends net.minecraft.nbt.NBTBase {
}
