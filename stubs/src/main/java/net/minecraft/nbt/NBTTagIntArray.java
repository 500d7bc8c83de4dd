// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.NBTTagIntArray.
package net.minecraft.nbt;

public class NBTTagIntArray extends net.minecraft.nbt.NBTBase {
}
