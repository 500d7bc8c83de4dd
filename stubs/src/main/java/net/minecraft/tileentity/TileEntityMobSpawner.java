// Stand-in for the host's API (written from the project's callers): net.minecraft.tileentity.TileEntityMobSpawner.
package net.minecraft.tileentity;

public class TileEntityMobSpawner extends net.minecraft.tileentity.TileEntity implements net.minecraft.util.ITickable {
}
