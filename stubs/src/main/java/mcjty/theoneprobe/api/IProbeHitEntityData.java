// Stand-in for the host's API (written from the project's callers): mcjty.theoneprobe.api.IProbeHitEntityData.
package mcjty.theoneprobe.api;

/** Where the probe hit an entity. */
public interface IProbeHitEntityData {
    net.minecraft.util.math.Vec3d getHitVec();
}
