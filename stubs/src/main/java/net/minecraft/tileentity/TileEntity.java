// Stand-in for the host's API (written from the project's callers): net.minecraft.tileentity.TileEntity.
package net.minecraft.tileentity;

public abstract class TileEntity implements net.minecraftforge.common.capabilities.ICapabilitySerializable<net.minecraft.nbt.NBTTagCompound> {
}
