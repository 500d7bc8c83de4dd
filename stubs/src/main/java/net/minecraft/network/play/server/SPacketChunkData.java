// Stand-in for the host's API (written from the project's callers): net.minecraft.network.play.server.SPacketChunkData.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.chunk.Chunk;

/** Tells a client to (re)load a chunk; the stand-in's client holds no chunk data, so only the position and section mask travel. */
public class SPacketChunkData implements Packet<Object> {
    private int chunkX;
    private int chunkZ;
    private int availableSections;
    private boolean fullChunk;

    public SPacketChunkData() {}
    public SPacketChunkData(Chunk chunk, int changedSectionFilter) {
        this.chunkX = chunk.x;
        this.chunkZ = chunk.z;
        this.fullChunk = changedSectionFilter == 65535;
        this.availableSections = changedSectionFilter;
    }

    @Override public void readPacketData(PacketBuffer buf) {
        chunkX = buf.readInt();
        chunkZ = buf.readInt();
        fullChunk = buf.readBoolean();
        availableSections = buf.readVarInt();
    }
    @Override public void writePacketData(PacketBuffer buf) {
        buf.writeInt(chunkX);
        buf.writeInt(chunkZ);
        buf.writeBoolean(fullChunk);
        buf.writeVarInt(availableSections);
    }
    @Override public void processPacket(Object handler) {}

    public int getChunkX() { return chunkX; }
    public int getChunkZ() { return chunkZ; }
    public int getExtractedSize() { return availableSections; }
    public boolean isFullChunk() { return fullChunk; }
}
