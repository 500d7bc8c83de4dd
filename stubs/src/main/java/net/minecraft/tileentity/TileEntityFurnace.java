// Stand-in for the host's API (written from the project's callers): net.minecraft.tileentity.TileEntityFurnace.
package net.minecraft.tileentity;

public class TileEntityFurnace extends net.minecraft.tileentity.TileEntityLockable implements net.minecraft.util.ITickable, net.minecraft.inventory.ISidedInventory {
}
