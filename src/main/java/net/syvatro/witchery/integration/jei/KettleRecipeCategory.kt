/*
 * Shows kettle recipes in JEI. addRecipes wraps each kettle recipe from the recipe manager in a
 * KettleRecipeWrapper and registers the wrappers under UID. JEI then asks each wrapper for its
 * ingredients through getIngredients and passes them to setRecipe, which places the slots over the
 * background. getUid returns the same UID, which is how the wrappers end up in this category.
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
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeTypes
import net.syvatro.witchery.recipe.KettleRecipe
import net.syvatro.witchery.util.RECIPE_MANAGER

class KettleRecipeCategory(guiHelper: IGuiHelper) : IRecipeCategory<KettleRecipeCategory.KettleRecipeWrapper> {
    /**
     * A 2×3 grid of inputs on the left and the brew on the right; slot positions below are
     * relative to this background.
     */
    private val background = guiHelper.createDrawable(TEXTURE, 0, 0, 116, 54)

    /**
     * The category icon is the kettle block drawn as an item.
     */
    private val icon = guiHelper.createDrawableIngredient(ItemStack(WitcheryBlocks.KETTLE))

    override fun getUid() = UID

    /**
     * The title is the kettle's localised block name, looked up with the ".name" suffix that block
     * names use in the lang files.
     */
    override fun getTitle(): String = Translator.translateToLocal(WitcheryBlocks.KETTLE.translationKey + ".name")

    override fun getModName() = WitcheryResurrected.name

    override fun getBackground(): IDrawable = background

    override fun getIcon(): IDrawable? = icon

    override fun setRecipe(recipeLayout: IRecipeLayout, recipeWrapper: KettleRecipeWrapper, ingredients: IIngredients) {
        val itemStacks = recipeLayout.itemStacks

        // Slot 0 is the brew, initialised before the six inputs, which are numbered 1 to 6.
        itemStacks.init(0, false, 94, 18)

        // Two columns of three, 18 pixels apart.
        for (i in 0..5) {
            // Input i goes to column i % 2 and row i / 2. For example, i = 3 gives slot 4 at (18,
            // 18), and i = 5 gives slot 6 at (18, 36).
            itemStacks.init(i + 1, true, (i % 2) * 18, (i / 2) * 18)
        }

        // Fills the initialised slots from getIngredients: the output goes to slot 0 and the
        // inputs go to slots 1 to 6 in list order.
        itemStacks.set(ingredients)
    }

    /**
     * Holds one kettle recipe and gives JEI its inputs and its single output.
     */
    class KettleRecipeWrapper(private val recipe: KettleRecipe) : IRecipeWrapper {
        override fun getIngredients(ingredients: IIngredients) {
            ingredients.setOutput(VanillaTypes.ITEM, recipe.recipeOutput)
            ingredients.setInputs(VanillaTypes.ITEM, recipe.inputs)
        }
    }

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/gui/kettle_screen.png")
        const val UID = "witchery.kettle"

        /**
         * Needs JEI's mod registry, so it runs while JEI registers plugins.
         */
        fun addRecipes(registry: IModRegistry) {
            // One wrapper per kettle recipe the recipe manager holds.
            val recipes = RECIPE_MANAGER.getRecipesForType(WitcheryRecipeTypes.KETTLE).map(::KettleRecipeWrapper)

            registry.addRecipes(recipes, UID)
        }
    }
}
