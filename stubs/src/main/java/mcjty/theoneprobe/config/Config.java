// Stand-in for the host's API (written from the project's callers): mcjty.theoneprobe.config.Config.
package mcjty.theoneprobe.config;

import mcjty.theoneprobe.apiimpl.ProbeConfig;

public class Config {
    private static final ProbeConfig realConfig = new ProbeConfig();

    /** The configured settings, before any per-player override. */
    public static ProbeConfig getRealConfig() { return realConfig; }
}
