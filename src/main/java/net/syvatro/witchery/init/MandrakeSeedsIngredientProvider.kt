/*
 * Returns the mandrake root ingredient from WitcheryIngredientItems on each call, deferring lookup
 * until the provider is invoked.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.init.items.WitcheryIngredientItems
import net.syvatro.witchery.item.ingredients.IngredientItem

private object MandrakeSeedsIngredientProvider : () -> IngredientItem {
    override fun invoke() = WitcheryIngredientItems.MANDRAKE_ROOT
}
