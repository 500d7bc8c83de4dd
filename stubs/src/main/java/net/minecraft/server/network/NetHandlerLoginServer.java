// Stand-in for the host's API (written from the project's callers): net.minecraft.server.network.NetHandlerLoginServer.
package net.minecraft.server.network;

public class NetHandlerLoginServer {
}
