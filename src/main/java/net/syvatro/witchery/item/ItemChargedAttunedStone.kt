/*
 * Creative-tab item that always renders with the enchantment glint, whatever its stack.
 */
package net.syvatro.witchery.item

import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.syvatro.witchery.init.items.WitcheryGeneralItems

class ItemChargedAttunedStone : Item() {
    init {
        creativeTab = WitcheryGeneralItems.TAB
    }

    override fun hasEffect(stack: ItemStack) = true
}
