/*
 * Chest tile that keeps its 27 slots in a wrapped InventoryBasic it delegates IInventory to, with
 * an optional custom name. Non-spectator players are counted in and out; each change sends block
 * event 1 carrying the new count, and receiveClientEvent stores that count on the receiving side.
 * Each tick moves the lid toward open or closed from that count and plays the chest sounds. Items
 * and the custom name are saved after the superclass's data.
 */
package net.syvatro.witchery.block.entity

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.SoundEvents
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.InventoryBasic
import net.minecraft.inventory.ItemStackHelper
import net.minecraft.item.ItemStack
import net.minecraft.util.ITickable
import net.minecraft.util.NonNullList
import net.minecraft.util.SoundCategory
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TextComponentString
import net.minecraft.util.text.TextComponentTranslation

/**
 * A chest that takes a little of everyone who opens it: as a blood trap it remembers the last
 * players who used it (the list travels with the chest when it is broken), and its lid opens like
 * a chest's.
 */
class TileEntityLeechChest private constructor(private val inventory: InventoryBasic) : TileEntityBloodTrap(), IInventory by inventory, ITickable {
    /**
     * The wrapped inventory has 27 slots, the "container.chest" title and no custom-name flag.
     */
    constructor() : this(InventoryBasic("container.chest", false, 27))

    @JvmField var lidAngle = 0f
    @JvmField var prevLidAngle = 0f
    @JvmField var numPlayersUsing = 0

    private var customName: String? = null

    fun setChestGuiName(name: String?) {
        customName = name
    }

    /**
     * A custom name wins; otherwise the block's translation key with ".name" appended.
     */
    override fun func_70005_c_(): String = customName ?: func_145838_q().translationKey + ".name"

    override fun func_145818_k_() = customName != null

    override fun func_145748_c_(): ITextComponent = customName?.let { TextComponentString(it) } ?: TextComponentTranslation(func_70005_c_())

    /**
     * Both TileEntityBloodTrap and the delegated inventory supply this method, so it must be
     * overridden; it picks the tile's version.
     */
    override fun func_70296_d() = super<TileEntityBloodTrap>.func_70296_d()

    /**
     * Routed to the tile's version so that changes mark the tile, not only the InventoryBasic.
     */
    override fun markDirty() = func_70296_d()

    /**
     * 64 is a squared distance, so players must be within 8 blocks, and the tile must still be the
     * one at pos.
     */
    override fun func_70300_a(player: EntityPlayer) = world.getTileEntity(pos) === this && player.getDistanceSq(pos) <= 64.0

    override fun func_174889_b(player: EntityPlayer) {
        if (player.isSpectator) {
            return
        }

        // The count is the event's parameter, so receivers get the absolute value rather than a
        // change.
        numPlayersUsing++
        world.addBlockEvent(pos, func_145838_q(), 1, numPlayersUsing)
    }

    override fun func_174886_c(player: EntityPlayer) {
        if (player.isSpectator) {
            return
        }

        // Clamped so that an unmatched call never drives the count below 0.
        numPlayersUsing = Math.max(0, numPlayersUsing - 1)
        world.addBlockEvent(pos, func_145838_q(), 1, numPlayersUsing)
    }

    override fun receiveClientEvent(id: Int, type: Int): Boolean {
        if (id == 1) {
            // Event 1 carries the player count; any other id goes to the superclass.
            numPlayersUsing = type
            return true
        }
        return super.receiveClientEvent(id, type)
    }

    override fun func_73660_a() {
        // The previous angle lets the close sound fire only when the lid crosses the halfway mark.
        prevLidAngle = lidAngle
        // Only a fully shut lid plays the open sound, so it sounds once per opening.
        if (numPlayersUsing > 0 && lidAngle == 0f) {
            world.playSound(null, pos, SoundEvents.BLOCK_CHEST_OPEN, SoundCategory.BLOCKS, 0.5f, world.rand.nextFloat() * 0.1f + 0.9f)
        }

        // The lid moves a tenth of the way each tick, as a chest's does.
        if (numPlayersUsing > 0) {
            lidAngle = Math.min(1f, lidAngle + 0.1f)
        } else if (lidAngle > 0f) {
            lidAngle = Math.max(0f, lidAngle - 0.1f)
            // Closing from 1.0 in steps of 0.1, the step from about 0.5 down to about 0.4 crosses
            // the mark and plays the sound once.
            if (lidAngle < 0.5f && prevLidAngle >= 0.5f) {
                world.playSound(null, pos, SoundEvents.BLOCK_CHEST_CLOSE, SoundCategory.BLOCKS, 0.5f, world.rand.nextFloat() * 0.1f + 0.9f)
            }
        }
    }

    override fun readFromNBT(compound: NBTTagCompound) {
        super.readFromNBT(compound)
        // Slots missing from the tag stay EMPTY, so loading also clears them; each stack is then
        // set by index into the inventory.
        val items = NonNullList.withSize(func_70302_i_(), ItemStack.EMPTY)
        ItemStackHelper.loadAllItems(compound, items)
        items.forEachIndexed(inventory::func_70299_a)
        // Absent tag means no custom name, matching writeToNBT, which writes it only when set.
        customName = if (compound.hasKey("CustomName")) compound.getString("CustomName") else null
    }

    override fun writeToNBT(compound: NBTTagCompound): NBTTagCompound {
        super.writeToNBT(compound)
        // Takes a snapshot array of every slot, in slot order, for saving.
        ItemStackHelper.saveAllItems(compound, NonNullList.from(ItemStack.EMPTY, *Array(func_70302_i_(), inventory::func_70301_a)))
        customName?.let { compound.setString("CustomName", it) }
        return compound
    }
}
