/*
 * Carries a brew action list for its block, saved under Effect and sent whole to clients.
 * getUpdateTag and getUpdatePacket both wrap writeToNBT. On the client, onDataPacket passes the
 * packet's tag straight to readFromNBT and then redraws the block.
 */
package net.syvatro.witchery.block.entity

import net.minecraft.block.state.IBlockState
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.network.NetworkManager
import net.minecraft.network.play.server.SPacketUpdateTileEntity
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.brewing.action.BrewActionList

class TileEntityBrewFluid : TileEntity() {
    /**
     * Null until set; while null nothing is written, and a tag without Effect leaves the current
     * value in place.
     */
    var actionList: BrewActionList? = null

    override fun getUpdateTag() = writeToNBT(NBTTagCompound())

    override fun getUpdatePacket() = SPacketUpdateTileEntity(pos, 1, updateTag)

    override fun onDataPacket(net: NetworkManager, packet: SPacketUpdateTileEntity) {
        super.onDataPacket(net, packet)

        val compound = packet.nbtCompound
        readFromNBT(compound)
        world.markBlockRangeForRenderUpdate(pos, pos)
    }

    override fun writeToNBT(tag: NBTTagCompound): NBTTagCompound {
        super.writeToNBT(tag)

        if (actionList != null) {
            tag.setTag("Effect", actionList!!.write())
        }

        return tag
    }

    override fun readFromNBT(tag: NBTTagCompound) {
        super.readFromNBT(tag)

        if (tag.hasKey("Effect")) {
            // 10 is the NBT compound type, so the list is read as compound entries.
            actionList = BrewActionList(tag.getTagList("Effect", 10))
        }
    }

    /**
     * The tile entity is kept while only the block state changes.
     */
    override fun shouldRefresh(world: World?, pos: BlockPos?, oldState: IBlockState, newState: IBlockState) =
        oldState.block !== newState.block
}
