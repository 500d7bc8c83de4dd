// Stand-in for the host's API (written from the project's callers): mcjty.theoneprobe.api.ElementAlignment.
package mcjty.theoneprobe.api;

public enum ElementAlignment {
    ALIGN_TOPLEFT,
    ALIGN_CENTER,
    ALIGN_BOTTOMRIGHT
}
