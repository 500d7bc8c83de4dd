// Stand-in for the host's API (written from the project's callers): mcjty.theoneprobe.api.IProbeHitEntityData.
package mcjty.theoneprobe.api;

public interface IProbeHitEntityData {
}
