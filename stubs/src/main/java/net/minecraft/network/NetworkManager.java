// Stand-in for the host's API (written from the project's callers): net.minecraft.network.NetworkManager.
package net.minecraft.network;

public class NetworkManager {
}
