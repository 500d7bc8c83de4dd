/*
 * Holds a wolf head's hellhound flag and rotation. The rotation is saved under "Rot" as a byte,
 * and the update tag reuses that same write. The update packet carries it to the client, where
 * onDataPacket reads it back and passes this position to the world. Mirroring and rotating change
 * the rotation only when the skull block faces up.
 */
package net.syvatro.witchery.block.entity

import net.minecraft.block.BlockSkull
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.network.NetworkManager
import net.minecraft.network.play.server.SPacketUpdateTileEntity
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.EnumFacing
import net.minecraft.util.Mirror
import net.minecraft.util.Rotation

class TileEntityWolfHead : TileEntity() {
    var isHellhound = false
    var rotation = 0
        set(value) {
            field = value
            func_70296_d()
        }

    /**
     * Returns this so the flag can be set in a chain right after construction.
     */
    fun setHellhound_2(hellhound: Boolean): TileEntityWolfHead {
        isHellhound = hellhound
        return this
    }

    override fun func_189515_b(compound: NBTTagCompound): NBTTagCompound {
        super.func_189515_b(compound)
        // Only the low 8 bits are kept, so the value must fit in a byte.
        compound.func_74774_a("Rot", (rotation and 255).toByte())
        return compound
    }

    override fun func_145839_a(compound: NBTTagCompound) {
        super.func_145839_a(compound)
        rotation = compound.func_74771_c("Rot").toInt()
    }

    /**
     * The update tag is the full save output, so the client gets the same "Rot" entry.
     */
    override fun func_189517_E_() = func_189515_b(NBTTagCompound())

    override fun func_189518_D_() = SPacketUpdateTileEntity(func_174877_v(), 1, func_189517_E_())

    override fun onDataPacket(net: NetworkManager, packet: SPacketUpdateTileEntity) {
        super.onDataPacket(net, packet)
        val compound = packet.func_148857_g()
        func_145839_a(compound)

        // This position is passed as both ends of the range, so only this block is covered.
        field_145850_b.func_175704_b(func_174877_v(), func_174877_v())
    }

    override fun func_189668_a(mirrorIn: Mirror) {
        // Before the world is set nothing changes.
        if (field_145850_b != null) {
            val state = field_145850_b.func_180495_p(func_174877_v())
            // Only a skull facing UP uses rotation, and the 16 is the number of steps in a full
            // turn, so rotation is a step in the range 0..15.
            if (state.func_177229_b(BlockSkull.field_176418_a) === EnumFacing.UP) {
                rotation = mirrorIn.func_185802_a(rotation, 16)
            }
        }
    }

    override fun func_189667_a(rotationIn: Rotation) {
        if (field_145850_b != null) {
            val state = field_145850_b.func_180495_p(func_174877_v())
            if (state.func_177229_b(BlockSkull.field_176418_a) === EnumFacing.UP) {
                rotation = rotationIn.func_185833_a(rotation, 16)
            }
        }
    }
}
