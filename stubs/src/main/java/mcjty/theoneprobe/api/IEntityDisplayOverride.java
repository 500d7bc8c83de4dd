// Stand-in for the host's API (written from the project's callers): mcjty.theoneprobe.api.IEntityDisplayOverride.
package mcjty.theoneprobe.api;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** Replaces the probe's standard entity info when it returns true. */
public interface IEntityDisplayOverride {
    boolean overrideStandardInfo(ProbeMode mode, IProbeInfo probeInfo, EntityPlayer player, World world, Entity entity, IProbeHitEntityData data);
}
