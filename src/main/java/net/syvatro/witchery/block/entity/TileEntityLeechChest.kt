package net.syvatro.witchery.block.entity

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.SoundEvents
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.nbt.NBTTagList
import net.minecraft.nbt.NBTTagString
import net.minecraft.util.SoundCategory
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TextComponentString

/**
 * A chest that takes a little of everyone who opens it: it remembers the name of each player who
 * has looked inside (the list travels with the chest when it is broken), and its lid opens like a
 * chest's.
 */
class TileEntityLeechChest : InventoryTileEntity(27) {
    @JvmField var lidAngle = 0f
    @JvmField var prevLidAngle = 0f
    @JvmField var numPlayersUsing = 0

    private val players = LinkedHashSet<String>()
    private var customName: String? = null

    fun getPlayers(): Set<String> = players

    fun setChestGuiName(name: String?) {
        customName = name
    }

    override fun func_70005_c_(): String = customName ?: super.func_70005_c_()

    override fun func_145748_c_(): ITextComponent = customName?.let { TextComponentString(it) } ?: super.func_145748_c_()

    override fun func_174889_b(player: EntityPlayer) {
        if (player.isSpectator) {
            return
        }

        numPlayersUsing++
        if (!world.isRemote && players.add(player.name)) {
            markDirty()
        }
        world.addBlockEvent(pos, blockType, 1, numPlayersUsing)
    }

    override fun func_174886_c(player: EntityPlayer) {
        if (player.isSpectator) {
            return
        }

        numPlayersUsing = Math.max(0, numPlayersUsing - 1)
        world.addBlockEvent(pos, blockType, 1, numPlayersUsing)
    }

    override fun receiveClientEvent(id: Int, type: Int): Boolean {
        if (id == 1) {
            numPlayersUsing = type
            return true
        }
        return super.receiveClientEvent(id, type)
    }

    override fun func_73660_a() {
        super.func_73660_a()

        prevLidAngle = lidAngle
        if (numPlayersUsing > 0 && lidAngle == 0f) {
            world.playSound(null, pos, SoundEvents.BLOCK_CHEST_OPEN, SoundCategory.BLOCKS, 0.5f, world.rand.nextFloat() * 0.1f + 0.9f)
        }

        // The lid moves a tenth of the way each tick, as a chest's does.
        if (numPlayersUsing > 0) {
            lidAngle = Math.min(1f, lidAngle + 0.1f)
        } else if (lidAngle > 0f) {
            lidAngle = Math.max(0f, lidAngle - 0.1f)
            if (lidAngle < 0.5f && prevLidAngle >= 0.5f) {
                world.playSound(null, pos, SoundEvents.BLOCK_CHEST_CLOSE, SoundCategory.BLOCKS, 0.5f, world.rand.nextFloat() * 0.1f + 0.9f)
            }
        }
    }

    fun writePlayers(compound: NBTTagCompound) {
        val list = NBTTagList()
        players.forEach { list.appendTag(NBTTagString(it)) }
        compound.setTag("Players", list)
    }

    fun readPlayers(compound: NBTTagCompound?) {
        players.clear()
        val list = compound?.getTagList("Players", 8) ?: return
        for (i in 0 until list.tagCount()) {
            players.add(list.getStringTagAt(i))
        }
    }

    override fun readFromNBT(compound: NBTTagCompound) {
        super.readFromNBT(compound)
        readPlayers(compound)
        customName = if (compound.hasKey("CustomName")) compound.getString("CustomName") else null
    }

    override fun writeToNBT(compound: NBTTagCompound): NBTTagCompound {
        super.writeToNBT(compound)
        writePlayers(compound)
        customName?.let { compound.setString("CustomName", it) }
        return compound
    }
}
