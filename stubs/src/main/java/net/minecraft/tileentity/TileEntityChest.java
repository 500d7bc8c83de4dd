// Stand-in for the host's API (written from the project's callers): net.minecraft.tileentity.TileEntityChest.
package net.minecraft.tileentity;

public class TileEntityChest extends net.minecraft.tileentity.TileEntityLockableLoot implements net.minecraft.util.ITickable {
}
