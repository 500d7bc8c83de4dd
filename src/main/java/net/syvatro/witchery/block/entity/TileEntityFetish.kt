package net.syvatro.witchery.block.entity

import net.minecraft.nbt.NBTTagCompound
import net.minecraft.network.NetworkManager
import net.minecraft.network.play.server.SPacketUpdateTileEntity
import net.minecraft.tileentity.TileEntity
import net.syvatro.witchery.infusion.spirit.IFetishTile

/**
 * The spirits bound into a fetish: effectType codes the effect they give (0 for none); the item
 * carries it under "SpiritEffect".
 */
class TileEntityFetish : TileEntity(), IFetishTile {
    private var effectType = 0

    override fun getEffectType() = effectType

    fun setEffectType(type: Int) {
        effectType = type
        markDirty()
    }

    override fun readFromNBT(compound: NBTTagCompound) {
        super.readFromNBT(compound)
        effectType = compound.getInteger("SpiritEffect")
    }

    override fun writeToNBT(compound: NBTTagCompound): NBTTagCompound {
        super.writeToNBT(compound)
        compound.setInteger("SpiritEffect", effectType)
        return compound
    }

    override fun getUpdateTag() = writeToNBT(NBTTagCompound())

    override fun getUpdatePacket() = SPacketUpdateTileEntity(pos, 1, updateTag)

    override fun onDataPacket(net: NetworkManager, packet: SPacketUpdateTileEntity) {
        readFromNBT(packet.nbtCompound)
    }
}
