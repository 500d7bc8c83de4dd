package net.syvatro.witchery.integration.jei

import mezz.jei.api.ingredients.IIngredients
import mezz.jei.api.ingredients.VanillaTypes
import mezz.jei.api.recipe.IRecipeWrapperFactory
import mezz.jei.api.recipe.wrapper.ICraftingRecipeWrapper
import net.minecraft.item.ItemStack
import net.syvatro.witchery.recipe.crafting.AddPotionsRecipe
object AddPotionsRecipeWrapperFactory : IRecipeWrapperFactory<AddPotionsRecipe> {
    override fun getRecipeWrapper(recipe: AddPotionsRecipe): ICraftingRecipeWrapper {
        return object : ICraftingRecipeWrapper {
            override fun getIngredients(ingredients: IIngredients) {
                val stacks = recipe.ingredient.matchingStacks.toList()
                val potions = recipe.potion.matchingStacks.toList()

                // The output is the first item with the first potion added; addPotions works on a
                // copy, so the inputs below keep showing the originals.
                val stack = stacks.firstOrNull()
                val potion = potions.firstOrNull()

                ingredients.setOutput(VanillaTypes.ITEM, if (stack != null && potion != null) recipe.addPotions(stack, potion) else ItemStack.EMPTY)
                // The inputs are the recipe's item and a potion, each with its alternatives.
                ingredients.setInputLists(VanillaTypes.ITEM, listOf(stacks, potions))
            }
        }
    }
}
