// Stand-in for the host's API (written from the project's callers): mcjty.theoneprobe.apiimpl.ProbeConfig.
package mcjty.theoneprobe.apiimpl;

import mcjty.theoneprobe.api.IProbeConfig;

/** The probe's settings; the mod name shows always by default. */
public class ProbeConfig implements IProbeConfig {
    private ConfigMode showModName = ConfigMode.NORMAL;

    @Override public ConfigMode getShowModName() { return showModName; }

    public void setShowModName(ConfigMode mode) { showModName = mode; }
}
