/*
 * Supplies WitcheryIngredientItems.BELLADONNA, which is read on each call rather than captured
 * once.
 */
package net.syvatro.witchery.init

import net.minecraft.item.Item
import net.syvatro.witchery.init.items.WitcheryIngredientItems

object WitcheryBlocksBelladonnaSeeds : () -> Item {
    override fun invoke(): Item = WitcheryIngredientItems.BELLADONNA
}
