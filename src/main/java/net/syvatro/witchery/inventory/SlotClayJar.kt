/*
 * Slot subclass whose overridden check accepts only stacks whose func_77973_b() result is
 * WitcheryFumeItems.CLAY_JAR.
 */
package net.syvatro.witchery.inventory

import net.minecraft.inventory.IInventory
import net.minecraft.inventory.Slot
import net.minecraft.item.ItemStack
import net.syvatro.witchery.init.items.WitcheryFumeItems

class SlotClayJar(inventory: IInventory, index: Int, x: Int, y: Int) : Slot(inventory, index, x, y) {
    override fun func_75214_a(stack: ItemStack): Boolean {
        return stack.func_77973_b() == WitcheryFumeItems.CLAY_JAR
    }
}
