// Stand-in for the host's API (written from the project's callers): mcjty.theoneprobe.api.IBlockDisplayOverride.
package mcjty.theoneprobe.api;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** Replaces the probe's standard block info when it returns true. */
public interface IBlockDisplayOverride {
    boolean overrideStandardInfo(ProbeMode mode, IProbeInfo probeInfo, EntityPlayer player, World world, IBlockState blockState, IProbeHitData data);
}
