// Stand-in for the host's API (written from the project's callers): net.minecraft.network.NetHandlerPlayServer.
package net.minecraft.network;

public class NetHandlerPlayServer {
}
