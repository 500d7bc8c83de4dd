// Stand-in for the host's API (written from the project's callers): net.minecraft.tileentity.TileEntityEnderChest.
package net.minecraft.tileentity;

public class TileEntityEnderChest extends TileEntity implements net.minecraft.util.ITickable {
}
