/*
 * Groups recipes by type and finds a match. RECIPES, held in the companion object, maps each type
 * to its own set of recipes.
 */
package net.syvatro.witchery.recipe

import net.minecraft.inventory.IInventory
import net.minecraft.item.crafting.IRecipe
import net.minecraft.world.World

class WitcheryRecipeType<T : WitcheryRecipe<*, T>>(val serializer: WitcheryRecipeSerializer<T>) :
    RecipeType<T> {
    /**
     * Returns the first recipe of this type whose canCraft accepts the inventory. It returns null
     * when nothing is registered for the type or when no recipe matches.
     */
    @Suppress("UNCHECKED_CAST")
    fun <I : IInventory> getRecipe(inventory: I, world: World): T? {
        return RECIPES[this]?.firstOrNull { (it as WitcheryRecipe<I, *>).canCraft(inventory, world) } as? T
    }

    companion object {
        internal val RECIPES = mutableMapOf<WitcheryRecipeType<*>, MutableSet<WitcheryRecipe<*, *>>>()
        val CRAFTING = object : RecipeType<IRecipe> {}
    }
}
