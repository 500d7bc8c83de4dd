// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fluids.capability.IFluidHandler.
package net.minecraftforge.fluids.capability;

public interface IFluidHandler {
}
