// Stand-in for the host's API (written from the project's callers): net.minecraft.network.play.server.SPacketSoundEffect.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

/** A sound played at a position (coordinates kept in eighths of a block). */
public class SPacketSoundEffect implements Packet<Object> {
    private SoundEvent sound;
    private SoundCategory category;
    private int posX, posY, posZ;
    private float soundVolume, soundPitch;

    public SPacketSoundEffect() {}
    /**
     * Minecraft's constructor throws when the sound is null; this stub accepts a null sound, and
     * writing the packet then looks it up in the registry as it stands.
     */
    public SPacketSoundEffect(SoundEvent sound, SoundCategory category, double x, double y, double z, float volume, float pitch) {
        this.sound = sound;
        this.category = category;
        this.posX = (int) (x * 8.0D);
        this.posY = (int) (y * 8.0D);
        this.posZ = (int) (z * 8.0D);
        this.soundVolume = volume;
        this.soundPitch = pitch;
    }

    @Override public void readPacketData(PacketBuffer buf) {
        sound = SoundEvent.REGISTRY.getObjectById(buf.readVarInt());
        category = buf.readEnumValue(SoundCategory.class);
        posX = buf.readInt();
        posY = buf.readInt();
        posZ = buf.readInt();
        soundVolume = buf.readFloat();
        soundPitch = buf.readFloat();
    }
    @Override public void writePacketData(PacketBuffer buf) {
        buf.writeVarInt(SoundEvent.REGISTRY.getIDForObject(sound));
        buf.writeEnumValue(category);
        buf.writeInt(posX);
        buf.writeInt(posY);
        buf.writeInt(posZ);
        buf.writeFloat(soundVolume);
        buf.writeFloat(soundPitch);
    }
    /** Sound is the client's: nothing to do here. */
    @Override public void processPacket(Object handler) {}

    public SoundEvent getSound() { return sound; }
    public SoundCategory getCategory() { return category; }
    public double getX() { return posX / 8.0F; }
    public double getY() { return posY / 8.0F; }
    public double getZ() { return posZ / 8.0F; }
    public float getVolume() { return soundVolume; }
    public float getPitch() { return soundPitch; }
}
