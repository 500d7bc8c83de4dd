// Stand-in for the host's API (written from the project's callers): mcjty.theoneprobe.api.IProbeHitData.
package mcjty.theoneprobe.api;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

/** Where the probe hit a block. */
public interface IProbeHitData {
    BlockPos getPos();

    Vec3d getHitVec();

    EnumFacing getSideHit();

    /** The block's pick-block stack, or null. */
    ItemStack getPickBlock();
}
