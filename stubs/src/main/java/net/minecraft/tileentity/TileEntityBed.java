// Stand-in for the host's API (written from the project's callers): net.minecraft.tileentity.TileEntityBed.
package net.minecraft.tileentity;

public class TileEntityBed extends net.minecraft.tileentity.TileEntity {
}
