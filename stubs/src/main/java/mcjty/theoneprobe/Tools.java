// Stand-in for the host's API (written from the project's callers): mcjty.theoneprobe.Tools.
package mcjty.theoneprobe;

public class Tools {
}
