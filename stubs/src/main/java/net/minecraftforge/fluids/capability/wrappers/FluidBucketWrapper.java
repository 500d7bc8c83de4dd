// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fluids.capability.wrappers.FluidBucketWrapper.
package net.minecraftforge.fluids.capability.wrappers;

public class FluidBucketWrapper implements net.minecraftforge.fluids.capability.IFluidHandlerItem, net.minecraftforge.common.capabilities.ICapabilityProvider {
}
