// Stand-in for the host's API (written from the project's callers): net.minecraft.tileentity.TileEntityPiston.
package net.minecraft.tileentity;

public class TileEntityPiston extends TileEntity implements net.minecraft.util.ITickable {
}
