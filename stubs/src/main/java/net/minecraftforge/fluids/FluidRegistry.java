// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fluids.FluidRegistry.
package net.minecraftforge.fluids;

public class FluidRegistry {
}
