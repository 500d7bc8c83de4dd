/*
 * Returns WitcheryIngredientItems.WOLFSBANE on each call; the result is typed nullable, so callers
 * must handle null.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.init.items.WitcheryIngredientItems
import net.syvatro.witchery.item.ingredients.IngredientItem

private object WolfsbaneSeedsItemSupplier : () -> IngredientItem? {
    override fun invoke() = WitcheryIngredientItems.WOLFSBANE
}
