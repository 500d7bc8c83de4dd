// Stand-in for the host's API (written from the project's callers): mcjty.theoneprobe.api.TextStyleClass.
package mcjty.theoneprobe.api;

public enum TextStyleClass {
    ;
}
