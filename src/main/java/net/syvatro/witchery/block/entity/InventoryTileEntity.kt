/*
 * Gives item-holding tile entities a fixed-size list of slots that backs the inventory interface
 * and is saved and loaded with the tile's NBT. A player may use it only while this tile is still
 * the one at its position and within 8 blocks. Subclasses read and change slots directly.
 */
package net.syvatro.witchery.block.entity

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.ItemStackHelper
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.NonNullList
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TextComponentTranslation

/**
 * The slots, saving and player checks shared by the devices that hold items.
 */
abstract class InventoryTileEntity(size: Int) : WitcheryTileEntity(), IInventory {
    /**
     * The size is fixed when the tile is built; empty slots hold ItemStack.EMPTY, never null.
     */
    protected val slots: NonNullList<ItemStack> = NonNullList.withSize(size, ItemStack.EMPTY)

    override fun func_70302_i_() = slots.size

    override fun func_191420_l() = slots.all { it.isEmpty }

    override fun func_70301_a(index: Int): ItemStack = slots[index]

    /**
     * This splits off up to count items and marks the tile dirty only when something was actually
     * taken.
     */
    override fun func_70298_a(index: Int, count: Int): ItemStack = ItemStackHelper.getAndSplit(slots, index, count).also {
        if (!it.isEmpty) markDirty()
    }

    override fun func_70304_b(index: Int): ItemStack = ItemStackHelper.getAndRemove(slots, index)

    override fun func_70299_a(index: Int, stack: ItemStack) {
        slots[index] = stack

        // The stack that was stored is cut down in place: a stack of 70 becomes 64.
        if (stack.count > inventoryStackLimit) {
            stack.count = inventoryStackLimit
        }

        markDirty()
    }

    override fun func_70297_j_() = 64

    override fun markDirty() = func_70296_d()

    /**
     * The distance is squared, so 64.0 means 8 blocks; the identity check refuses a tile that has
     * been replaced or removed.
     */
    override fun func_70300_a(player: EntityPlayer) = world.getTileEntity(pos) === this && player.getDistanceSq(pos) <= 64.0

    override fun func_174889_b(player: EntityPlayer) {}

    override fun func_174886_c(player: EntityPlayer) {}

    override fun func_94041_b(index: Int, stack: ItemStack) = true

    override fun func_174887_a_(id: Int) = 0

    override fun func_174885_b(id: Int, value: Int) {}

    override fun func_174890_g() = 0

    override fun func_174888_l() = slots.clear()

    override fun func_70005_c_(): String = func_145838_q().translationKey + ".name"

    override fun func_145748_c_(): ITextComponent = TextComponentTranslation(func_70005_c_())

    override fun readFromNBT(compound: NBTTagCompound) {
        super.readFromNBT(compound)
        // Clearing first leaves any slot missing from the tag empty, instead of keeping old items.
        slots.clear()
        ItemStackHelper.loadAllItems(compound, slots)
    }

    override fun writeToNBT(compound: NBTTagCompound): NBTTagCompound {
        super.writeToNBT(compound)
        ItemStackHelper.saveAllItems(compound, slots)
        return compound
    }
}
