// Stand-in for the host's API (written from the project's callers): net.minecraft.network.play.server.SPacketRemoveEntityEffect.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.Potion;

/** A potion effect taken off an entity. */
public class SPacketRemoveEntityEffect implements Packet<Object> {
    private int entityId;
    private Potion effectId;

    public SPacketRemoveEntityEffect() {}
    public SPacketRemoveEntityEffect(int entityId, Potion potion) {
        this.entityId = entityId;
        this.effectId = potion;
    }

    @Override public void readPacketData(PacketBuffer buf) {
        entityId = buf.readVarInt();
        effectId = Potion.getPotionById(buf.readUnsignedByte());
    }
    @Override public void writePacketData(PacketBuffer buf) {
        buf.writeVarInt(entityId);
        buf.writeByte(Potion.getIdFromPotion(effectId));
    }
    /**
     * Minecraft hands the packet to the client's play handler; this stub does nothing.
     */
    @Override public void processPacket(Object handler) {}

    public int getEntityId() { return entityId; }
    public Potion getPotion() { return effectId; }
}
