package net.syvatro.witchery.integration.jei

import mezz.jei.api.ingredients.IIngredients
import mezz.jei.api.ingredients.VanillaTypes
import mezz.jei.api.recipe.IRecipeWrapperFactory
import mezz.jei.api.recipe.wrapper.ICraftingRecipeWrapper
import net.minecraft.init.Items
import net.minecraft.item.ItemStack
import net.syvatro.witchery.recipe.AddPotionsRecipe
object AddPotionsRecipeWrapperFactory : IRecipeWrapperFactory<AddPotionsRecipe> {
    override fun getRecipeWrapper(recipe: AddPotionsRecipe): ICraftingRecipeWrapper {
        return object : ICraftingRecipeWrapper {
            override fun getIngredients(ingredients: IIngredients) {
                // This copies the stack so that addPotion leaves recipe.stack unchanged, since the
                // inputs below show the original.
                val stack = recipe.stack.copy()

                WitcheryUtils.addPotion(stack, recipe.potion, recipe.max)

                ingredients.setOutput(VanillaTypes.ITEM, stack)
                // The inputs are the recipe's stack plus a vanilla potion carrying the same
                // potion.
                ingredients.setInputs(VanillaTypes.ITEM, listOf(recipe.stack, ItemStack(Items.POTIONITEM).apply {
                    WitcheryUtils.setPotion(this, recipe.potion)
                }))
            }
        }
    }
}
