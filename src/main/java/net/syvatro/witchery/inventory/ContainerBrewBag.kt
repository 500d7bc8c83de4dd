package net.syvatro.witchery.inventory

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.inventory.InventoryBasic
import net.minecraft.inventory.ItemStackHelper
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.EnumHand
import net.minecraft.util.NonNullList
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.item.ItemBrewBag
import net.syvatro.witchery.item.ItemBrewBottle

/**
 * The screen of the brew bag in the player's hand: SIZE brew slots, kept in the bag's own tag.
 */
class ContainerBrewBag(player: EntityPlayer, position: BlockPos) :
    ContainerDevice<ContainerBrewBag.BagInventory>(player, position, BagInventory(player, heldBag(player))) {
    init {
        for (i in 0 until SIZE) {
            addDeviceSlot(i, 8 + (i % 9) * 18, 18 + (i / 9) * 18)
        }

        addPlayerSlots(player)
    }

    /**
     * The brews in one bag; every change is written back to the bag's tag.
     */
    class BagInventory(val player: EntityPlayer, val stack: ItemStack) : InventoryBasic("container.witchery.brew_bag", false, SIZE) {
        // Loading the slots marks the inventory dirty; nothing is written back until it is done.
        private var loaded = false

        init {
            val items = NonNullList.withSize(SIZE, ItemStack.EMPTY)
            stack.tagCompound?.let { ItemStackHelper.loadAllItems(it, items) }
            for (i in items.indices) {
                setInventorySlotContents(i, items[i])
            }
            loaded = true
        }

        override fun func_94041_b(index: Int, stack: ItemStack) = stack.item is ItemBrewBottle

        override fun func_70296_d() {
            if (!loaded) return
            val items = NonNullList.withSize(SIZE, ItemStack.EMPTY)
            for (i in items.indices) {
                items[i] = getStackInSlot(i)
            }
            val tag = stack.tagCompound ?: NBTTagCompound().also { stack.tagCompound = it }
            ItemStackHelper.saveAllItems(tag, items)
        }

        override fun func_70300_a(player: EntityPlayer) = player === this.player && !stack.isEmpty
    }

    companion object {
        const val SIZE = 18

        fun heldBag(player: EntityPlayer): ItemStack =
            EnumHand.values().map { player.getHeldItem(it) }.firstOrNull { it.item is ItemBrewBag } ?: ItemStack.EMPTY
    }
}
