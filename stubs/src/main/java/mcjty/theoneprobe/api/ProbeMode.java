// Stand-in for the host's API (written from the project's callers): mcjty.theoneprobe.api.ProbeMode.
package mcjty.theoneprobe.api;

public enum ProbeMode {
    ;
}
