/*
 * Declares contracts that act on a target entity through activate. Its lookup returns a stack's
 * item as such a contract, or null when the item is any other kind.
 */
package net.syvatro.witchery.item.contracts

import net.minecraft.entity.EntityLivingBase
import net.minecraft.item.ItemStack

abstract class ItemActivatableContract : ItemContract() {
    abstract fun activate(targetEntity: EntityLivingBase): Boolean

    companion object {
        @JvmStatic
        fun getContract(stack: ItemStack): ItemActivatableContract? {
            return if (stack.func_77973_b() !is ItemActivatableContract) null else stack.func_77973_b() as ItemActivatableContract
        }
    }
}
