// Stand-in for the host's API (written from the project's callers): net.minecraft.network.Packet.
package net.minecraft.network;

import java.io.IOException;

/** A game packet: written to and read from a buffer, then handed to its handler. */
public interface Packet<T> {
    void readPacketData(PacketBuffer buf) throws IOException;
    void writePacketData(PacketBuffer buf) throws IOException;
    void processPacket(T handler);
}
