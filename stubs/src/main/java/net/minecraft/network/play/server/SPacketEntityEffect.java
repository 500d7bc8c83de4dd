// Stand-in for the host's API (written from the project's callers): net.minecraft.network.play.server.SPacketEntityEffect.
package net.minecraft.network.play.server;

public class SPacketEntityEffect implements net.minecraft.network.Packet<java.lang.Object> {
}
