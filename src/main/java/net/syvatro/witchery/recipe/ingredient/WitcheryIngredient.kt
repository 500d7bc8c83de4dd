/*
 * Ingredient built from the given matching stacks, where each subclass must also name the
 * IngredientSerializer that handles it.
 */
package net.syvatro.witchery.recipe.ingredient

import net.minecraft.item.ItemStack
import net.minecraft.item.crafting.Ingredient

abstract class WitcheryIngredient(vararg matchingItems: ItemStack) : Ingredient(*matchingItems) {
    abstract val serializer: IngredientSerializer<*>
}
