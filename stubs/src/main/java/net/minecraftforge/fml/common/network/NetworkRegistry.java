// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.network.NetworkRegistry.
package net.minecraftforge.fml.common.network;

public class NetworkRegistry {
    public static class TargetPoint {
    }

}
