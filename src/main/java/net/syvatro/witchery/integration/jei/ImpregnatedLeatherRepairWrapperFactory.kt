/*
 * Builds the JEI crafting display for the impregnated leather repair recipe from the first stack
 * the recipe's ingredient matches, or ItemStack.EMPTY if it matches none. The output shows that
 * stack unchanged, and the inputs show it at half its maximum damage followed by recipe.count
 * leather stacks.
 */
package net.syvatro.witchery.integration.jei

import mezz.jei.api.ingredients.IIngredients
import mezz.jei.api.ingredients.VanillaTypes
import mezz.jei.api.recipe.IRecipeWrapperFactory
import mezz.jei.api.recipe.wrapper.ICraftingRecipeWrapper
import net.minecraft.item.ItemStack
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import net.syvatro.witchery.recipe.crafting.ImpregnatedLeatherRepairRecipe

object ImpregnatedLeatherRepairWrapperFactory : IRecipeWrapperFactory<ImpregnatedLeatherRepairRecipe> {
    override fun getRecipeWrapper(recipe: ImpregnatedLeatherRepairRecipe): ICraftingRecipeWrapper {
        return object : ICraftingRecipeWrapper {
            override fun getIngredients(ingredients: IIngredients) {
                val stack = ItemStack(WitcheryIngredientItems.IMPREGNATED_LEATHER)
                // The first item the recipe repairs stands for all of them.
                val item = recipe.ingredient.matchingStacks.firstOrNull() ?: ItemStack.EMPTY

                // Copied so that setting damage on the input copy below cannot alter the output or
                // the recipe's own stack.
                ingredients.setOutput(VanillaTypes.ITEM, item.copy())
                // A half-damaged item followed by the leather needed to repair it
                ingredients.setInputs(VanillaTypes.ITEM, List(recipe.count + 1) { index ->
                    if (index == 0) {
                        item.copy().apply {
                            // Integer division rounds down, so an item with 251 max damage shows
                            // 125.
                            itemDamage = maxDamage / 2
                        }
                    } else {
                        // The same leather stack fills every slot after the first, so a count of 3
                        // gives a list of 4 entries.
                        stack
                    }
                })
            }
        }
    }
}
