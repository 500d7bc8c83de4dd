// Stand-in for the host's API (written from the project's callers): net.minecraft.tileentity.TileEntityLockable.
package net.minecraft.tileentity;

public abstract class TileEntityLockable extends net.minecraft.tileentity.TileEntity implements net.minecraft.inventory.IInventory {
}
