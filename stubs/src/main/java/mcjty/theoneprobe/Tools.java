// Stand-in for the host's API (written from the project's callers): mcjty.theoneprobe.Tools.
package mcjty.theoneprobe;

import mcjty.theoneprobe.api.IProbeConfig;
import mcjty.theoneprobe.api.ProbeMode;

public class Tools {
    /** Whether an element set to this config mode shows in this probe mode. */
    public static boolean show(ProbeMode mode, IProbeConfig.ConfigMode cfg) {
        return cfg == IProbeConfig.ConfigMode.NORMAL || (cfg == IProbeConfig.ConfigMode.EXTENDED && mode == ProbeMode.EXTENDED);
    }
}
