package net.syvatro.witchery.item.ingredients

import net.minecraft.item.Item
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * A plain crafting and brewing ingredient, shown in the mod's creative tab. Ingredients that do
 * something when used extend it.
 */
open class IngredientItem : Item() {
    init {
        creativeTab = WitcheryGeneralItems.TAB
    }
}
