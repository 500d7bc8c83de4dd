/*
 * Item stack function whose result is always null, typed as Nothing?.
 */
package net.syvatro.witchery.util

import net.minecraft.item.ItemStack

object ColorItemFunction : (ItemStack) -> Nothing? {
    override fun invoke(p1: ItemStack): Nothing? = null
}
