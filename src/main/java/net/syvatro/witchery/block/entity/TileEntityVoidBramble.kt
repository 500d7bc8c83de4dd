package net.syvatro.witchery.block.entity

import net.minecraft.nbt.NBTTagCompound
import net.minecraft.tileentity.TileEntity

/**
 * Remembers the player who planted a void bramble: only they (or a creative player) can pull it
 * up.
 */
class TileEntityVoidBramble : TileEntity() {
    private var owner: String? = null

    fun getOwner() = owner

    fun setOwner(owner: String?) {
        this.owner = owner
        markDirty()
    }

    override fun readFromNBT(compound: NBTTagCompound) {
        super.readFromNBT(compound)
        owner = if (compound.hasKey("Owner")) compound.getString("Owner") else null
    }

    override fun writeToNBT(compound: NBTTagCompound): NBTTagCompound {
        super.writeToNBT(compound)
        owner?.let { compound.setString("Owner", it) }
        return compound
    }
}
