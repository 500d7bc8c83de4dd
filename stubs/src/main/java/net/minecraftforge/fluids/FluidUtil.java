// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fluids.FluidUtil.
package net.minecraftforge.fluids;

public class FluidUtil {
}
