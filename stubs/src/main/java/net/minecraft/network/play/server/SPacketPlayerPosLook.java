// Stand-in for the host's API (written from the project's callers): net.minecraft.network.play.server.SPacketPlayerPosLook.
package net.minecraft.network.play.server;

import java.util.EnumSet;
import java.util.Set;
import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;

/** Moves the client's player; the flags mark the values that are relative. */
public class SPacketPlayerPosLook implements Packet<Object> {
    private double x, y, z;
    private float yaw, pitch;
    private Set<EnumFlags> flags;
    private int teleportId;

    public SPacketPlayerPosLook() {}
    public SPacketPlayerPosLook(double x, double y, double z, float yaw, float pitch, Set<EnumFlags> flags, int teleportId) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        this.flags = flags;
        this.teleportId = teleportId;
    }

    @Override public void readPacketData(PacketBuffer buf) {
        x = buf.readDouble();
        y = buf.readDouble();
        z = buf.readDouble();
        yaw = buf.readFloat();
        pitch = buf.readFloat();
        flags = EnumFlags.unpack(buf.readUnsignedByte());
        teleportId = buf.readVarInt();
    }
    @Override public void writePacketData(PacketBuffer buf) {
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
        buf.writeFloat(yaw);
        buf.writeFloat(pitch);
        buf.writeByte(EnumFlags.pack(flags));
        buf.writeVarInt(teleportId);
    }
    /**
     * Minecraft passes the packet to the client's play handler, which moves the player and answers
     * with the teleport id; this stub does nothing, so no confirmation follows.
     */
    @Override public void processPacket(Object handler) {}

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getYaw() { return yaw; }
    public float getPitch() { return pitch; }
    public int getTeleportId() { return teleportId; }
    public Set<EnumFlags> getFlags() { return flags; }

    public static enum EnumFlags {
        X, Y, Z, Y_ROT, X_ROT;

        public static Set<EnumFlags> unpack(int bits) {
            Set<EnumFlags> set = EnumSet.noneOf(EnumFlags.class);
            for (EnumFlags f : values()) if ((bits & 1 << f.ordinal()) != 0) set.add(f);
            return set;
        }

        public static int pack(Set<EnumFlags> flags) {
            int bits = 0;
            for (EnumFlags f : flags) bits |= 1 << f.ordinal();
            return bits;
        }
    }
}
