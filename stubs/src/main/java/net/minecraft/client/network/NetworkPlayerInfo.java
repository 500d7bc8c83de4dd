// Stand-in for the host's API (written from the project's callers): net.minecraft.client.network.NetworkPlayerInfo.
package net.minecraft.client.network;

public class NetworkPlayerInfo {
}
