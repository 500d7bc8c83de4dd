package net.syvatro.witchery.inventory

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.item.ItemLeonardsUrn

/**
 * The screen of the urn in the player's hand: its brew slots in a row above the player's
 * inventory.
 */
class ContainerLeonardsUrn(player: EntityPlayer, position: BlockPos) :
    ContainerDevice<InventoryLeonardsUrn>(player, position, InventoryLeonardsUrn(player, heldUrn(player))) {
    init {
        val first = 80 - tile.sizeInventory * 9
        for (i in 0 until tile.sizeInventory) {
            addDeviceSlot(i, first + i * 18, 20)
        }

        addPlayerSlots(player, 51)
    }

    companion object {
        /** The urn in the main hand, else the one in the other hand. */
        fun heldUrn(player: EntityPlayer): ItemStack =
            EnumHand.values().map { player.getHeldItem(it) }.firstOrNull { it.item is ItemLeonardsUrn } ?: ItemStack.EMPTY
    }
}
