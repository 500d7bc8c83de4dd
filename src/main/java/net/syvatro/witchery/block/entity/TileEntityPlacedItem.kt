/*
 * Holds one item stack for its block, saved under Item and synced to clients through the update
 * tag and packet. After an update packet arrives, the client redraws the block.
 */
package net.syvatro.witchery.block.entity

import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.network.NetworkManager
import net.minecraft.network.play.server.SPacketUpdateTileEntity
import net.minecraft.tileentity.TileEntity

class TileEntityPlacedItem : TileEntity() {
    /**
     * Must be set through initialize or readFromNBT before writeToNBT runs, or the lateinit access
     * throws.
     */
    lateinit var stack: ItemStack

    fun initialize(item: ItemStack) {
        stack = item
    }

    override fun writeToNBT(tag: NBTTagCompound): NBTTagCompound {
        super.writeToNBT(tag)
        tag.setTag("Item", stack.writeToNBT(NBTTagCompound()))
        return tag
    }

    override fun readFromNBT(tag: NBTTagCompound) {
        super.readFromNBT(tag)
        stack = ItemStack(tag.getCompoundTag("Item"))
    }

    /**
     * Client updates reuse the full read path, replacing the stack.
     */
    override fun handleUpdateTag(tag: NBTTagCompound) = readFromNBT(tag)

    override fun getUpdatePacket() = SPacketUpdateTileEntity(pos, 1, updateTag)

    override fun getUpdateTag() = writeToNBT(NBTTagCompound())

    override fun onDataPacket(net: NetworkManager, packet: SPacketUpdateTileEntity) {
        super.onDataPacket(net, packet)
        val compound = packet.nbtCompound
        handleUpdateTag(compound)
        world.markBlockRangeForRenderUpdate(pos, pos)
    }
}
