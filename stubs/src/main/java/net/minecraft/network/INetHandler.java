// Stand-in for the host's API (written from the project's callers): net.minecraft.network.INetHandler.
package net.minecraft.network;

/** One side of a connection: handles the packets that arrive. */
public interface INetHandler {
}
