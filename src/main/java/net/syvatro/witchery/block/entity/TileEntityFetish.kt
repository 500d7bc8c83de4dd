package net.syvatro.witchery.block.entity

import net.minecraft.entity.EntityLivingBase
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.network.NetworkManager
import net.minecraft.network.play.server.SPacketUpdateTileEntity
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.ITickable
import net.minecraft.util.math.AxisAlignedBB
import net.syvatro.witchery.infusion.spirit.IFetishTile
import net.syvatro.witchery.infusion.spirit.InfusedSpiritEffect

/**
 * The spirits bound into a fetish: effectType is the registry id of the effect they give (-1 for
 * none); the item carries the effect's key under "SpiritEffect", which the block hands over when
 * placed. Once a second the effect acts on the creatures within [RANGE] blocks.
 */
class TileEntityFetish : TileEntity(), IFetishTile, ITickable {
    private var effectType = -1

    override fun getEffectType() = effectType

    fun setEffectType(type: Int) {
        effectType = type
        markDirty()
    }

    override fun update() {
        if (!world.isRemote && world.totalWorldTime % 20 == 0L) {
            InfusedSpiritEffect.REGISTRY[effectType]?.doUpdateEffect(this, false, ArrayList(world.getEntitiesWithinAABB(EntityLivingBase::class.java, AxisAlignedBB(pos).grow(RANGE))))
        }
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

    companion object {
        private const val RANGE = 8.0
    }
}
