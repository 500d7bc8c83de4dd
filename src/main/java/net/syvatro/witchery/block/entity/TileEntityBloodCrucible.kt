/*
 * Holds a blood level from 0 to MAX_BLOOD, which changes only through addBlood and drainBlood. The
 * level is saved in NBT, and the whole tag goes to clients in the update tag and packet.
 */
package net.syvatro.witchery.block.entity

import net.minecraft.nbt.NBTTagCompound
import net.minecraft.network.NetworkManager
import net.minecraft.network.play.server.SPacketUpdateTileEntity
import net.minecraft.tileentity.TileEntity

/**
 * A crucible that collects blood, up to MAX_BLOOD.
 */
class TileEntityBloodCrucible : TileEntity() {
    var bloodLevel = 0
        private set

    /**
     * Adds what fits and returns how much was taken.
     */
    fun addBlood(amount: Int): Int {
        // The amount is clamped to the free space, and coerceAtLeast(0) turns a negative request
        // into 0; at level 480, adding 50 takes 20.
        val taken = Math.min(amount, MAX_BLOOD - bloodLevel).coerceAtLeast(0)
        bloodLevel += taken
        if (taken > 0) markDirty()
        return taken
    }

    /**
     * Takes up to the amount and returns how much was there.
     */
    fun drainBlood(amount: Int): Int {
        // At level 30, draining 50 takes 30 and leaves 0, while a negative amount takes nothing.
        val taken = Math.min(amount, bloodLevel).coerceAtLeast(0)
        bloodLevel -= taken
        if (taken > 0) markDirty()
        return taken
    }

    /**
     * This returns a fraction from 0 to 1, not a percentage: 125 blood gives 0.25.
     */
    fun getPercentFilled() = bloodLevel.toFloat() / MAX_BLOOD

    override fun readFromNBT(compound: NBTTagCompound) {
        super.readFromNBT(compound)
        // A missing key reads as 0, so the crucible starts empty.
        bloodLevel = compound.getInteger("Blood")
    }

    override fun writeToNBT(compound: NBTTagCompound): NBTTagCompound {
        super.writeToNBT(compound)
        compound.setInteger("Blood", bloodLevel)
        return compound
    }

    override fun getUpdateTag() = writeToNBT(NBTTagCompound())

    override fun getUpdatePacket() = SPacketUpdateTileEntity(pos, 1, updateTag)

    override fun onDataPacket(net: NetworkManager, packet: SPacketUpdateTileEntity) {
        // Clients take the server's level through the same read that loading uses.
        readFromNBT(packet.nbtCompound)
    }

    companion object {
        const val MAX_BLOOD = 500
    }
}
