package net.syvatro.witchery.block.entity

import net.minecraft.nbt.NBTTagCompound
import net.minecraft.network.NetworkManager
import net.minecraft.network.play.server.SPacketUpdateTileEntity
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.ITickable
import net.syvatro.witchery.block.BlockAlluringSkull

/**
 * Keeps the alluring skull's rotation on the floor, in sixteenths of a turn, like a mob head; while
 * the skull is lit it allures the undead of one of its eight quadrants every half second, in turn.
 */
class TileEntityAlluringSkull : TileEntity(), ITickable {
    private var skullRotation = 0

    fun getSkullRotation() = skullRotation

    fun setSkullRotation(rotation: Int) {
        skullRotation = rotation and 15
        markDirty()
    }

    override fun update() {
        if (!world.isRemote && world.totalWorldTime % 10 == 0L && world.getBlockState(pos).getValue(BlockAlluringSkull.ON)) {
            BlockAlluringSkull.allure(world, pos, (world.totalWorldTime / 10 % 8).toInt())
        }
    }

    override fun readFromNBT(compound: NBTTagCompound) {
        super.readFromNBT(compound)
        skullRotation = compound.getByte("Rot").toInt()
    }

    override fun writeToNBT(compound: NBTTagCompound): NBTTagCompound {
        super.writeToNBT(compound)
        compound.setByte("Rot", skullRotation.toByte())
        return compound
    }

    override fun getUpdateTag() = writeToNBT(NBTTagCompound())

    override fun getUpdatePacket() = SPacketUpdateTileEntity(pos, 4, updateTag)

    override fun onDataPacket(net: NetworkManager, packet: SPacketUpdateTileEntity) {
        readFromNBT(packet.nbtCompound)
    }
}
