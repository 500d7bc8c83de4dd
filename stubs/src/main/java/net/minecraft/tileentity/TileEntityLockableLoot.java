// Stand-in for the host's API (written from the project's callers): net.minecraft.tileentity.TileEntityLockableLoot.
package net.minecraft.tileentity;

public abstract class TileEntityLockableLoot extends net.minecraft.tileentity.TileEntityLockable {
}
