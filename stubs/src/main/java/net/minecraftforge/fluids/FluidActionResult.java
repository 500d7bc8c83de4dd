// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fluids.FluidActionResult.
package net.minecraftforge.fluids;

public class FluidActionResult {
}
