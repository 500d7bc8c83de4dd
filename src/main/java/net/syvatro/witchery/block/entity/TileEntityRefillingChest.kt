/*
 * Chest whose 27 slots each remember a copy of the last non-empty stack set into them. Every
 * REFILL_TICKS ticks, on the server only, each slot grows back one item toward that stack. Both
 * the slots and the remembered stacks are saved, the latter under their own tag.
 */
package net.syvatro.witchery.block.entity

import net.minecraft.inventory.ItemStackHelper
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.NonNullList

/**
 * A chest that keeps what it was filled with: each slot remembers the last stack put in it and
 * slowly grows back to it after items are taken.
 */
class TileEntityRefillingChest : InventoryTileEntity(27) {
    private val remembered = NonNullList.withSize(27, ItemStack.EMPTY)

    override fun func_70299_a(index: Int, stack: ItemStack) {
        super.func_70299_a(index, stack)
        // Emptying a slot keeps its memory, so it can refill.
        if (!stack.isEmpty) {
            remembered[index] = stack.copy()
        }
    }

    override fun func_73660_a() {
        super.func_73660_a()

        // 200 ticks between passes.
        if (world.isRemote || ticks % REFILL_TICKS != 0L) {
            return
        }

        for (i in remembered.indices) {
            val want = remembered[i]
            if (want.isEmpty) continue

            val have = slots[i]
            // An empty slot restarts with a single item.
            if (have.isEmpty) {
                slots[i] = want.copy().apply { count = 1 }
                markDirty()
            } else if (ItemStack.areItemsEqual(have, want) && ItemStack.areItemStackTagsEqual(have, want) && have.count < want.count) {
                have.grow(1)
                markDirty()
            }
        }
    }

    override fun readFromNBT(compound: NBTTagCompound) {
        super.readFromNBT(compound)
        // Stacks not present in the tag stay as they were.
        ItemStackHelper.loadAllItems(compound.getCompoundTag("Remembered"), remembered)
    }

    override fun writeToNBT(compound: NBTTagCompound): NBTTagCompound {
        super.writeToNBT(compound)
        compound.setTag("Remembered", ItemStackHelper.saveAllItems(NBTTagCompound(), remembered))
        return compound
    }

    companion object {
        const val REFILL_TICKS = 200L
    }
}
