// Stand-in for the host's API (written from the project's callers): mcjty.theoneprobe.api.ProbeMode.
package mcjty.theoneprobe.api;

/** How much the probe shows: normal, extended (sneaking) or debug. */
public enum ProbeMode {
    NORMAL,
    EXTENDED,
    DEBUG
}
