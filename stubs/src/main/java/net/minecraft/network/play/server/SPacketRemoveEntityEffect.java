// Stand-in for the host's API (written from the project's callers): net.minecraft.network.play.server.SPacketRemoveEntityEffect.
package net.minecraft.network.play.server;

public class SPacketRemoveEntityEffect implements net.minecraft.network.Packet<java.lang.Object> {
}
