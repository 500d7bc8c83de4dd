package net.syvatro.witchery.block.entity

import net.minecraft.init.Blocks
import net.minecraft.nbt.NBTTagCompound

/**
 * A barrier raised by a rite: it stands for a set number of ticks and then turns back to air.
 */
class TileEntityBarrier : WitcheryTileEntity() {
    @JvmField var lifetime = DEFAULT_LIFETIME

    override fun func_73660_a() {
        super.func_73660_a()
        if (!world.isRemote && ticks >= lifetime) {
            world.setBlockState(pos, Blocks.AIR.defaultState)
        }
    }

    override fun readFromNBT(compound: NBTTagCompound) {
        super.readFromNBT(compound)
        lifetime = compound.getInteger("Lifetime")
        ticks = compound.getLong("Ticks")
    }

    override fun writeToNBT(compound: NBTTagCompound): NBTTagCompound {
        super.writeToNBT(compound)
        compound.setInteger("Lifetime", lifetime)
        compound.setLong("Ticks", ticks)
        return compound
    }

    companion object {
        const val DEFAULT_LIFETIME = 20 * 60
    }
}
