package net.syvatro.witchery.inventory

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.inventory.InventoryBasic
import net.minecraft.inventory.ItemStackHelper
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.NonNullList
import net.syvatro.witchery.item.ItemBrewBottle
import net.syvatro.witchery.item.ItemLeonardsUrn

/**
 * The brews held in a Leonard's urn: one slot per slot of the urn, kept in the urn's own tag, so
 * every change is written back at once.
 */
class InventoryLeonardsUrn(val player: EntityPlayer, val stack: ItemStack) :
    InventoryBasic("container.witchery.leonards_urn", false, (stack.item as? ItemLeonardsUrn)?.slots ?: 0) {
    // Loading the slots marks the inventory dirty; nothing is written back until it is done.
    private var loaded = false

    init {
        val items = NonNullList.withSize(sizeInventory, ItemStack.EMPTY)
        stack.tagCompound?.let { ItemStackHelper.loadAllItems(it, items) }
        for (i in items.indices) {
            setInventorySlotContents(i, items[i])
        }
        loaded = true
    }

    override fun func_70297_j_() = 1

    override fun func_94041_b(index: Int, stack: ItemStack) = stack.item is ItemBrewBottle

    override fun func_70296_d() {
        if (!loaded) return
        val items = NonNullList.withSize(sizeInventory, ItemStack.EMPTY)
        for (i in items.indices) {
            items[i] = getStackInSlot(i)
        }
        val tag = stack.tagCompound ?: NBTTagCompound().also { stack.tagCompound = it }
        ItemStackHelper.saveAllItems(tag, items)
    }

    override fun func_70300_a(player: EntityPlayer) = player === this.player && !stack.isEmpty
}
