// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper.
package net.minecraftforge.fml.common.network.simpleimpl;

public class SimpleNetworkWrapper {
}
