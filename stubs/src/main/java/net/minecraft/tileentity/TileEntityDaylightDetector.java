// Stand-in for the host's API (written from the project's callers): net.minecraft.tileentity.TileEntityDaylightDetector.
package net.minecraft.tileentity;

import net.minecraft.block.BlockDaylightDetector;

/** Has its daylight detector read the daylight once a second. */
public class TileEntityDaylightDetector extends TileEntity implements net.minecraft.util.ITickable {
    @Override
    public void func_73660_a() {
        if (hasWorld() && !getWorld().isRemote && getWorld().getTotalWorldTime() % 20L == 0L && getBlockType() instanceof BlockDaylightDetector) {
            ((BlockDaylightDetector) getBlockType()).updatePower(getWorld(), getPos());
        }
    }
}
