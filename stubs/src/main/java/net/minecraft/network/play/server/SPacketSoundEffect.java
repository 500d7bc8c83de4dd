// Stand-in for the host's API (written from the project's callers): net.minecraft.network.play.server.SPacketSoundEffect.
package net.minecraft.network.play.server;

public class SPacketSoundEffect implements net.minecraft.network.Packet<java.lang.Object> {
}
