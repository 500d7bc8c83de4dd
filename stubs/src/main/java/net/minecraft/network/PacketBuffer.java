// Stand-in for the host's API (written from the project's callers): net.minecraft.network.PacketBuffer.
package net.minecraft.network;

public abstract class PacketBuffer extends io.netty.buffer.ByteBuf {
}
