/*
 * Stores the UUID of the player who set the trap. It saves that UUID in NBT and sends it to
 * clients in the update tag and packet, so each side can check whether a given player owns the
 * trap.
 */
package net.syvatro.witchery.block.entity

import java.util.UUID

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.network.NetworkManager
import net.minecraft.network.play.server.SPacketUpdateTileEntity
import net.minecraft.tileentity.TileEntity

/**
 * Remembers who set a trap: a set trap is hard to see for anyone but its owner.
 */
class TileEntityBeartrap : TileEntity() {
    var owner: UUID? = null
        set(value) {
            field = value
            // Every assignment marks the tile for saving, including setting it to null.
            markDirty()
        }

    /**
     * This is true for a null player, for a trap with no owner, and for anyone who is not the
     * owner.
     */
    fun invisibleTo(player: EntityPlayer?) = player == null || owner != player.uniqueID

    override fun readFromNBT(compound: NBTTagCompound) {
        super.readFromNBT(compound)
        // A tag with no Owner gives null, so loading it clears any earlier owner.
        owner = if (compound.hasUniqueId("Owner")) compound.getUniqueId("Owner") else null
    }

    override fun writeToNBT(compound: NBTTagCompound): NBTTagCompound {
        super.writeToNBT(compound)
        // An unowned trap writes no Owner key at all.
        owner?.let { compound.setUniqueId("Owner", it) }
        return compound
    }

    override fun getUpdateTag() = writeToNBT(NBTTagCompound())

    override fun getUpdatePacket() = SPacketUpdateTileEntity(pos, 1, updateTag)

    override fun onDataPacket(net: NetworkManager, packet: SPacketUpdateTileEntity) {
        // Clients apply the server's tag through the same read that loading uses.
        readFromNBT(packet.nbtCompound)
    }
}
