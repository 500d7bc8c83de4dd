/*
 * Records a disguise as a block plus a matching item stack, both looked up from one registry id.
 * The id is saved under the Block key and sent in the same form to clients. disguise reads the id
 * from a stack's CopyOf tag, and readFromNBT reads it back from saved or synced data. On the
 * server, getUpdateTag and getUpdatePacket wrap writeToNBT; on the client, handleUpdateTag and
 * onDataPacket feed it to readFromNBT, and onDataPacket then redraws the block.
 */
package net.syvatro.witchery.block.entity

import net.minecraft.block.Block
import net.minecraft.block.state.IBlockState
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.network.NetworkManager
import net.minecraft.network.play.server.SPacketUpdateTileEntity
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.util.getOrCreateTag
class TileEntityAlderDoor : TileEntity() {
    private var disguiseItem: ItemStack = ItemStack.EMPTY
    /**
     * Both fields come from the same id, so either can be empty or null when that id names only an
     * item or only a block.
     */
    private var disguise: Block? = null

    fun disguise(stack: ItemStack) {
        // A stack without a tag compound leaves both fields as they were.
        if (stack.hasTagCompound()) {
            val id = ResourceLocation(stack.getOrCreateTag().getString("CopyOf"))

            val item = RegistryWrappers.ITEMS[id]

            disguiseItem = if (item == null) ItemStack.EMPTY else ItemStack(item)
            disguise = RegistryWrappers.BLOCKS[id]
        }
    }

    fun getDisguiseItem() = disguiseItem

    fun getDisguise() = disguise

    override fun writeToNBT(tag: NBTTagCompound): NBTTagCompound {
        super.writeToNBT(tag)

        // Only the block is written, and the item is rebuilt from the same id on read, so an
        // item-only disguise is not kept across a save or sync.
        if (disguise != null) {
            tag.setString("Block", disguise!!.registryName.toString())
        }

        return tag
    }

    override fun readFromNBT(tag: NBTTagCompound) {
        super.readFromNBT(tag)

        // Without a Block key the fields keep their current values, so a tag with no disguise does
        // not clear one already set.
        if (tag.hasKey("Block")) {
            val id = ResourceLocation(tag.getString("Block"))
            val item = RegistryWrappers.ITEMS[id]

            disguiseItem = if (item == null) ItemStack.EMPTY else ItemStack(item)
            disguise = RegistryWrappers.BLOCKS[id]
        }
    }

    override fun handleUpdateTag(tag: NBTTagCompound) = readFromNBT(tag)

    override fun getUpdatePacket() = SPacketUpdateTileEntity(pos, 1, updateTag)

    override fun getUpdateTag() = writeToNBT(NBTTagCompound())

    override fun onDataPacket(net: NetworkManager, packet: SPacketUpdateTileEntity) {
        super.onDataPacket(net, packet)

        val compound = packet.nbtCompound
        handleUpdateTag(compound)
        world.markBlockRangeForRenderUpdate(pos, pos)
    }

    /**
     * Keeps the tile entity while only the block state changes, so the disguise survives; a
     * different block discards it.
     */
    override fun shouldRefresh(world: World, pos: BlockPos,  oldState: IBlockState, newSate: IBlockState) =
        oldState.block !== newSate.block
}
