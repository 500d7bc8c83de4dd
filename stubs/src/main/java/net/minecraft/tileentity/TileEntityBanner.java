// Stand-in for the host's API (written from the project's callers): net.minecraft.tileentity.TileEntityBanner.
package net.minecraft.tileentity;

public class TileEntityBanner extends net.minecraft.tileentity.TileEntity {
}
