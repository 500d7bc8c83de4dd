// Stand-in for the host's API (written from the project's callers): net.minecraft.client.network.NetHandlerPlayClient.
package net.minecraft.client.network;

public class NetHandlerPlayClient {
}
