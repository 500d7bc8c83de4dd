// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fluids.capability.CapabilityFluidHandler.
package net.minecraftforge.fluids.capability;

public class CapabilityFluidHandler {
}
