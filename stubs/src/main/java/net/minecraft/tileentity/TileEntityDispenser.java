// Stand-in for the host's API (written from the project's callers): net.minecraft.tileentity.TileEntityDispenser.
package net.minecraft.tileentity;

public class TileEntityDispenser extends net.minecraft.tileentity.TileEntityLockableLoot {
}
