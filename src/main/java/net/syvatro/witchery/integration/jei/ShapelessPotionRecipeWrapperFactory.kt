/*
 * Wraps shapeless potion recipes for JEI by passing the recipe's input predicates and output to
 * the shared potion wrapper, which has no grid size.
 */
package net.syvatro.witchery.integration.jei

import mezz.jei.api.recipe.IRecipeWrapperFactory
import net.syvatro.witchery.recipe.ShapelessPotionRecipe

object ShapelessPotionRecipeWrapperFactory : IRecipeWrapperFactory<ShapelessPotionRecipe> {
    override fun getRecipeWrapper(recipe: ShapelessPotionRecipe): JeiWitcheryPlugin.PotionRecipeWrapper {
        return JeiWitcheryPlugin.PotionRecipeWrapper(recipe.input, recipe.recipeOutput)
    }
}
