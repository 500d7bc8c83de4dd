/*
 * Shows cauldron brewing recipes in JEI. The category lays out one output slot and a row of nine
 * input slots. The nested wrapper turns each recipe into ingredient lists, which setRecipe then
 * receives to fill those slots. The companion wraps every recipe held by the brews book and
 * registers them under the category's UID.
 */
package net.syvatro.witchery.integration.jei

import mezz.jei.api.IGuiHelper
import mezz.jei.api.IModRegistry
import mezz.jei.api.gui.IDrawable
import mezz.jei.api.gui.IRecipeLayout
import mezz.jei.api.ingredients.IIngredients
import mezz.jei.api.ingredients.VanillaTypes
import mezz.jei.api.recipe.IRecipeCategory
import mezz.jei.api.recipe.IRecipeWrapper
import mezz.jei.util.Translator
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.WitcheryResurrected
import net.syvatro.witchery.client.gui.book.GuiWitchesBrewsBook
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.recipe.CauldronRecipe

class CauldronRecipeCategory(guiHelper: IGuiHelper) : IRecipeCategory<CauldronRecipeCategory.CauldronRecipeWrapper> {
    private val background = guiHelper.createDrawable(TEXTURE, 0, 0, 123, 48)

    private val icon = guiHelper.createDrawableIngredient(ItemStack(WitcheryBlocks.CAULDRON))

    override fun getUid() = UID

    override fun getTitle(): String = Translator.translateToLocal(WitcheryBlocks.CAULDRON.translationKey + ".name")

    override fun getModName() = WitcheryResurrected.name

    override fun getBackground(): IDrawable = background

    override fun getIcon(): IDrawable? = icon

    override fun setRecipe(recipeLayout: IRecipeLayout, recipeWrapper: CauldronRecipeWrapper, ingredients: IIngredients) {
        val itemStacks = recipeLayout.itemStacks

        itemStacks.init(0, false, 108, 26)

        // Indices 1 to 9 are inputs spaced 18 pixels apart, so i = 0 puts slot 1 at x = -2 and i =
        // 3 puts slot 4 at x = 52.
        for (i in 0..8) {
            itemStacks.init(i + 1, true, i * 18 - 2, 0)
        }

        // Input lists go to the input slots in index order, so the trigger list that
        // getIngredients appends last lands after the final regular input.
        itemStacks.set(ingredients)
    }

    class CauldronRecipeWrapper(private val recipe: CauldronRecipe) : IRecipeWrapper {
        override fun getIngredients(ingredients: IIngredients) {
            ingredients.setOutput(VanillaTypes.ITEM, recipe.recipeOutput)
            // Each input becomes the list of stacks its ingredient matches, so JEI can cycle
            // through the alternatives; the trigger ingredient follows as one extra list.
            ingredients.setInputLists(VanillaTypes.ITEM,
                    recipe.getInputs().map { it.ingredient.matchingStacks.toList() } + listOf(recipe.triggerIngredient.ingredient.matchingStacks.toList()))
        }
    }

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/gui/cauldron_screen.png")
        private const val UID = "witchery.cauldron"

        @Suppress("UNUSED")
        fun addRecipes(registry: IModRegistry) {
            // The book stores a list of recipes per key; flattening merges these lists so each
            // recipe gets its own wrapper.
            val recipes = GuiWitchesBrewsBook.recipes.values.flatten().map(::CauldronRecipeWrapper)

            registry.addRecipes(recipes, UID)
        }
    }
}
