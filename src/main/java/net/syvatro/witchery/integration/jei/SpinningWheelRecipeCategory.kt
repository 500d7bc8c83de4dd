package net.syvatro.witchery.integration.jei

import mezz.jei.api.IGuiHelper
import mezz.jei.api.IModRegistry
import mezz.jei.api.gui.IDrawable
import mezz.jei.api.gui.IDrawableAnimated
import mezz.jei.api.gui.IRecipeLayout
import mezz.jei.api.ingredients.IIngredients
import mezz.jei.api.ingredients.VanillaTypes
import mezz.jei.api.recipe.IRecipeCategory
import mezz.jei.api.recipe.IRecipeWrapper
import mezz.jei.api.recipe.IStackHelper
import mezz.jei.util.Translator
import net.minecraft.client.Minecraft
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.WitcheryResurrected
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeTypes
import net.syvatro.witchery.recipe.SpinningWheelRecipe
import net.syvatro.witchery.util.RECIPE_MANAGER

class SpinningWheelRecipeCategory(guiHelper: IGuiHelper) : IRecipeCategory<SpinningWheelRecipeCategory.SpinningRecipe> {
    /**
     * This crops the spinning wheel screen texture from (37, 16), so the fibre slot sits at
     * (18, 0), the three additive slots on the bottom row and the result at (78, 18).
     */
    private val background = guiHelper.createDrawable(TEXTURE, 37, 16, 96, 54)

    private val icon = guiHelper.createDrawableIngredient(ItemStack(WitcheryBlocks.SPINNING_WHEEL))

    // The arrow fills left to right over 200 ticks and restarts.
    private val arrow = guiHelper.drawableBuilder(TEXTURE, 176, 14, 24, 17).buildAnimated(200, IDrawableAnimated.StartDirection.LEFT, false)

    override fun getUid() = UID

    override fun getTitle(): String = Translator.translateToLocal(WitcheryBlocks.SPINNING_WHEEL.translationKey + ".name")

    override fun getModName() = WitcheryResurrected.name

    override fun getBackground(): IDrawable = background

    override fun getIcon(): IDrawable? = icon

    override fun drawExtras(minecraft: Minecraft) {
        arrow.draw(minecraft, 42, 18)
    }

    override fun setRecipe(recipeLayout: IRecipeLayout, recipeWrapper: SpinningRecipe, ingredients: IIngredients) {
        val itemStacks = recipeLayout.itemStacks

        // Slot 0 is the fibre, 1 to 3 the additives, in the order getIngredients lists them.
        itemStacks.init(0, true, 18, 0)

        for (i in 1..3) {
            itemStacks.init(i, true, (i - 1) * 18, 36)
        }

        itemStacks.init(4, false, 78, 18)

        itemStacks.set(ingredients)
    }

    class SpinningRecipe(private val recipe: SpinningWheelRecipe, private val stackHelper: IStackHelper) : IRecipeWrapper {
        override fun getIngredients(ingredients: IIngredients) {
            // The fibre comes first, with the count the recipe needs, then each additive expanded
            // into its alternatives.
            val inputs = mutableListOf(listOf(recipe.fibre))
            inputs += stackHelper.expandRecipeItemStackInputs(recipe.modifiers)

            ingredients.setInputLists(VanillaTypes.ITEM, inputs)
            ingredients.setOutput(VanillaTypes.ITEM, recipe.result)
        }
    }

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/gui/spinning_wheel.png")
        const val UID = "witchery.spinning_wheel"

        fun addRecipes(registry: IModRegistry) {
            // One wrapper per spinning wheel recipe the recipe manager holds.
            val recipes = RECIPE_MANAGER.getRecipesForType(WitcheryRecipeTypes.SPINNING_WHEEL)
                    .map { SpinningRecipe(it, registry.jeiHelpers.stackHelper) }

            registry.addRecipes(recipes, UID)
        }
    }
}
