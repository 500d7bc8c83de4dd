package net.syvatro.witchery.block.entity

import net.minecraft.nbt.NBTTagCompound
import net.minecraft.tileentity.TileEntity

/**
 * Remembers when the crystal ball was last gazed into: it needs COOLDOWN ticks of rest between
 * readings.
 */
class TileEntityCrystalBall : TileEntity() {
    private var lastUsed = Long.MIN_VALUE / 2

    fun isReady() = world.totalWorldTime - lastUsed >= COOLDOWN

    fun markUsed() {
        lastUsed = world.totalWorldTime
        markDirty()
    }

    override fun readFromNBT(compound: NBTTagCompound) {
        super.readFromNBT(compound)
        lastUsed = compound.getLong("LastUsed")
    }

    override fun writeToNBT(compound: NBTTagCompound): NBTTagCompound {
        super.writeToNBT(compound)
        compound.setLong("LastUsed", lastUsed)
        return compound
    }

    companion object {
        const val COOLDOWN = 100L
    }
}
