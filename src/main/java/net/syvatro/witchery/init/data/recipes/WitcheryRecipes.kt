package net.syvatro.witchery.init.data.recipes

import net.minecraftforge.fml.common.registry.ForgeRegistries
import net.syvatro.witchery.recipe.WitcheryRecipe
import net.syvatro.witchery.recipe.WitcheryRecipeType
import net.syvatro.witchery.util.RECIPE_MANAGER

/**
 * Hands the mod's crafting-grid recipes, once loaded (in compatibility mode in init, otherwise at
 * each data reload), to the game's crafting registry, under their own ids.
 */
object WitcheryRecipes {
    fun init() {
        for (recipe in RECIPE_MANAGER.recipes) {
            if (recipe.getType() == WitcheryRecipeType.CRAFTING && !ForgeRegistries.RECIPES.containsKey(recipe.id)) {
                ForgeRegistries.RECIPES.register(recipe.setRegistryName(recipe.id) as WitcheryRecipe<*, *>)
            }
        }
    }
}
