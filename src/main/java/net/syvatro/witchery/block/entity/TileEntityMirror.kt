package net.syvatro.witchery.block.entity

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.network.NetworkManager
import net.minecraft.network.play.server.SPacketUpdateTileEntity
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.entity.EntityMirrorFace

/**
 * The top half of a mirror. A mirror is linked to its cell in the mirror dimension (dimCoords);
 * the unbreakable mirror of that cell points back at the mirror it was entered from (dim and
 * dimCoords) while connected. The cell's demon must be slain before mirror travel works.
 */
class TileEntityMirror : WitcheryTileEntity() {
    @JvmField var dim = 0
    @JvmField var dimCoords: BlockPos? = null
    @JvmField var isConnected = false
    @JvmField var demonKilled = false
    private var cooldown = 0

    fun getDimCoords(): BlockPos? = dimCoords

    fun isDimLinked() = dimCoords != null

    /**
     * Whether the mirror item carries this mirror's link, i.e. was taken from the cell this mirror
     * leads to.
     */
    fun isTargetedBy(stack: ItemStack): Boolean {
        val tag = stack.tagCompound ?: return false
        val coords = dimCoords ?: return false
        return tag.hasKey("DimCoords") && BlockPos.fromLong(tag.getLong("DimCoords")) == coords
    }

    fun onCooldown() = cooldown > 0

    fun addCooldown(ticks: Int) {
        cooldown += ticks
    }

    override fun func_73660_a() {
        super.func_73660_a()
        if (cooldown > 0) {
            cooldown--
        }
    }

    /**
     * A click shows the mirror's face: it leans out for a moment, once per cooldown.
     */
    fun depolyDemon(player: EntityPlayer, hand: EnumHand) {
        if (onCooldown() || !hasWorld()) {
            return
        }

        val face = EntityMirrorFace(world)
        face.setLocationAndAngles(pos.x + 0.5, pos.y - 0.5, pos.z + 0.5, player.rotationYaw + 180f, 0f)
        world.spawnEntity(face)
        addCooldown(100)
    }

    /**
     * Sends the tile's state to the clients watching it; with a block update when asked.
     */
    fun notifyBlockUpdate(neighbours: Boolean) {
        markDirty()
        if (hasWorld()) {
            val state = world.getBlockState(pos)
            world.notifyBlockUpdate(pos, state, state, if (neighbours) 3 else 2)
        }
    }

    /** The link that an item taken from this mirror carries. */
    fun writeItemDataToNBT(compound: NBTTagCompound): NBTTagCompound {
        dimCoords?.let { compound.setLong("DimCoords", it.toLong()) }
        compound.setInteger("Dim", dim)
        compound.setBoolean("DemonKilled", demonKilled)
        return compound
    }

    fun readItemDataFromNBT(compound: NBTTagCompound) {
        dimCoords = if (compound.hasKey("DimCoords")) BlockPos.fromLong(compound.getLong("DimCoords")) else null
        dim = compound.getInteger("Dim")
        demonKilled = compound.getBoolean("DemonKilled")
    }

    override fun readFromNBT(compound: NBTTagCompound) {
        super.readFromNBT(compound)
        readItemDataFromNBT(compound)
        isConnected = compound.getBoolean("Connected")
        cooldown = compound.getInteger("Cooldown")
    }

    override fun writeToNBT(compound: NBTTagCompound): NBTTagCompound {
        super.writeToNBT(compound)
        writeItemDataToNBT(compound)
        compound.setBoolean("Connected", isConnected)
        compound.setInteger("Cooldown", cooldown)
        return compound
    }

    override fun onDataPacket(net: NetworkManager, packet: SPacketUpdateTileEntity) {
        readFromNBT(packet.nbtCompound)
    }
}
