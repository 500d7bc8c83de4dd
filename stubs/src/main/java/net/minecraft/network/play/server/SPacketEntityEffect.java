// Stand-in for the host's API (written from the project's callers): net.minecraft.network.play.server.SPacketEntityEffect.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

/** A potion effect put on an entity. */
public class SPacketEntityEffect implements Packet<Object> {
    private int entityId;
    private byte effectId;
    private byte amplifier;
    private int duration;
    private byte flags;

    public SPacketEntityEffect() {}
    public SPacketEntityEffect(int entityId, PotionEffect effect) {
        this.entityId = entityId;
        this.effectId = (byte) (Potion.getIdFromPotion(effect.getPotion()) & 255);
        this.amplifier = (byte) (effect.getAmplifier() & 255);
        this.duration = Math.min(effect.getDuration(), 32767);
        this.flags = (byte) ((effect.getIsAmbient() ? 1 : 0) | (effect.doesShowParticles() ? 2 : 0));
    }

    @Override public void readPacketData(PacketBuffer buf) {
        entityId = buf.readVarInt();
        effectId = buf.readByte();
        amplifier = buf.readByte();
        duration = buf.readVarInt();
        flags = buf.readByte();
    }
    @Override public void writePacketData(PacketBuffer buf) {
        buf.writeVarInt(entityId);
        buf.writeByte(effectId);
        buf.writeByte(amplifier);
        buf.writeVarInt(duration);
        buf.writeByte(flags);
    }
    /**
     * Minecraft passes the packet to the client's play handler, which applies the effect; this
     * stub does nothing with it.
     */
    @Override public void processPacket(Object handler) {}

    public int getEntityId() { return entityId; }
    public byte getEffectId() { return effectId; }
    public byte getAmplifier() { return amplifier; }
    public int getDuration() { return duration; }
    public boolean getIsAmbient() { return (flags & 1) != 0; }
    public boolean doesShowParticles() { return (flags & 2) != 0; }
}
