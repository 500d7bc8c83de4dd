// Stand-in for the host's API (written from the project's callers): net.minecraft.network.play.server.SPacketPlayerPosLook.
package net.minecraft.network.play.server;

public class SPacketPlayerPosLook implements net.minecraft.network.Packet<java.lang.Object> {
    public static enum EnumFlags {
        ;
    }

}
