// Stand-in for the host's API (written from the project's callers): mcjty.theoneprobe.api.IProbeConfig.
package mcjty.theoneprobe.api;

/** What the probe shows and when. */
public interface IProbeConfig {
    ConfigMode getShowModName();

    /** Never, always, or only in extended mode. */
    enum ConfigMode {
        NOT,
        NORMAL,
        EXTENDED
    }
}
