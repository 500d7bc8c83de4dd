package net.syvatro.witchery.inventory

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.inventory.Container
import net.minecraft.inventory.IContainerListener
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.Slot
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos

/**
 * The shared part of the device screens: the device's slots, then the player's inventory and
 * hotbar below them; shift-click moves stacks between the two; the device's fields (progress,
 * power) go to the client as window properties.
 */
abstract class ContainerDevice<T : IInventory>(player: EntityPlayer, val position: BlockPos, val tile: T) : Container() {
    private val fields = IntArray(tile.fieldCount)

    /**
     * Adds the player's slots under the device's; call after the device's own slots.
     */
    protected fun addPlayerSlots(player: EntityPlayer, top: Int = 84) {
        for (row in 0 until 3) {
            for (column in 0 until 9) {
                addSlotToContainer(Slot(player.inventory, column + row * 9 + 9, 8 + column * 18, top + row * 18))
            }
        }

        for (column in 0 until 9) {
            addSlotToContainer(Slot(player.inventory, column, 8 + column * 18, top + 58))
        }
    }

    /**
     * A slot of the device that takes only what the device accepts there.
     */
    protected fun addDeviceSlot(index: Int, x: Int, y: Int): Slot = addSlotToContainer(object : Slot(tile, index, x, y) {
        override fun func_75214_a(stack: ItemStack) = tile.isItemValidForSlot(index, stack)
    })

    override fun canInteractWith(playerIn: EntityPlayer) = tile.isUsableByPlayer(playerIn)

    override fun addListener(listener: IContainerListener) {
        super.addListener(listener)
        listener.sendAllWindowProperties(this, tile)
    }

    override fun detectAndSendChanges() {
        super.detectAndSendChanges()

        for (i in fields.indices) {
            val value = tile.getField(i)

            if (fields[i] != value) {
                fields[i] = value

                for (listener in listeners) {
                    listener.sendWindowProperty(this, i, value)
                }
            }
        }
    }

    override fun updateProgressBar(id: Int, data: Int) = tile.setField(id, data)

    /**
     * A device slot's stack goes to the player's inventory; a player's stack goes to the first
     * device slot that takes it.
     */
    override fun transferStackInSlot(playerIn: EntityPlayer, index: Int): ItemStack {
        val slot = inventorySlots[index]

        if (!slot.hasStack) {
            return ItemStack.EMPTY
        }

        val stack = slot.stack
        val original = stack.copy()
        val deviceSlots = tile.sizeInventory

        if (index < deviceSlots) {
            if (!mergeItemStack(stack, deviceSlots, inventorySlots.size, true)) {
                return ItemStack.EMPTY
            }
        } else if (!mergeItemStack(stack, 0, deviceSlots, false)) {
            return ItemStack.EMPTY
        }

        if (stack.isEmpty) {
            slot.putStack(ItemStack.EMPTY)
        } else {
            slot.onSlotChanged()
        }

        return original
    }
}
