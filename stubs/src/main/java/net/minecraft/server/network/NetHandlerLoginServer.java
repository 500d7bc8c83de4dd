// Stand-in for the host's API (written from the project's callers): net.minecraft.server.network.NetHandlerLoginServer.
package net.minecraft.server.network;

/** The login stage of a connection; the stand-in's players join directly, so its tick has nothing to do. */
public class NetHandlerLoginServer implements net.minecraft.util.ITickable {
}
