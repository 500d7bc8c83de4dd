// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.capabilities.ICapabilityProvider.
package net.minecraftforge.common.capabilities;

public interface ICapabilityProvider {
}
