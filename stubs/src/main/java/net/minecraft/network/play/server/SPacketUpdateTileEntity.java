// Stand-in for the host's API (written from the project's callers): net.minecraft.network.play.server.SPacketUpdateTileEntity.
package net.minecraft.network.play.server;

import java.io.IOException;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;

/** A tile entity's data for the client. */
public class SPacketUpdateTileEntity implements Packet<Object> {
    private BlockPos blockPos;
    private int tileEntityType;
    private NBTTagCompound nbt;

    public SPacketUpdateTileEntity() {}
    public SPacketUpdateTileEntity(BlockPos pos, int type, NBTTagCompound compound) {
        this.blockPos = pos;
        this.tileEntityType = type;
        this.nbt = compound;
    }

    @Override public void readPacketData(PacketBuffer buf) throws IOException {
        blockPos = buf.readBlockPos();
        tileEntityType = buf.readUnsignedByte();
        nbt = buf.readCompoundTag();
    }
    @Override public void writePacketData(PacketBuffer buf) {
        buf.writeBlockPos(blockPos);
        buf.writeByte((byte) tileEntityType);
        buf.writeCompoundTag(nbt);
    }
    /** The client applies it through TileEntity.onDataPacket; there is no client here. */
    @Override public void processPacket(Object handler) {}

    public BlockPos getPos() { return blockPos; }
    public int getTileEntityType() { return tileEntityType; }
    public NBTTagCompound func_148857_g() { return nbt; }
    public NBTTagCompound getNbtCompound() { return func_148857_g(); }
}
