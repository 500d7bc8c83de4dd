// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fluids.capability.FluidTankProperties.
package net.minecraftforge.fluids.capability;

public class FluidTankProperties implements net.minecraftforge.fluids.capability.IFluidTankProperties {
}
