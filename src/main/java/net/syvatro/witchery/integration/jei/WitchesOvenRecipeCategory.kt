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
import mezz.jei.util.Translator
import net.minecraft.client.Minecraft
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.crafting.FurnaceRecipes
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.WitcheryResurrected
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.WitcheryWoodTypes
import net.syvatro.witchery.init.items.WitcheryFumeItems

class WitchesOvenRecipeCategory(guiHelper: IGuiHelper) : IRecipeCategory<WitchesOvenRecipeCategory.FumeRecipe> {
    /**
     * This crops the oven screen texture from (55, 16): the input sits at (0, 0), the clay jar at
     * (24, 36), the result at (60, 18) and the fume at (60, 36).
     */
    private val background = guiHelper.createDrawable(TEXTURE, 55, 16, 82, 54)

    private val icon = guiHelper.createDrawableIngredient(ItemStack(WitcheryBlocks.WITCHES_OVEN))

    /**
     * The flame burns down from the top over 300 ticks; the arrow fills left to right over 200.
     */
    private val flame = guiHelper.drawableBuilder(TEXTURE, 176, 0, 14, 14).buildAnimated(300, IDrawableAnimated.StartDirection.TOP, true)
    private val arrow = guiHelper.drawableBuilder(TEXTURE, 176, 14, 24, 17).buildAnimated(200, IDrawableAnimated.StartDirection.LEFT, false)

    override fun getUid() = UID

    override fun getTitle(): String = Translator.translateToLocal(WitcheryBlocks.WITCHES_OVEN.translationKey + ".name")

    override fun getModName() = WitcheryResurrected.name

    override fun getBackground(): IDrawable = background

    override fun getIcon(): IDrawable? = icon

    override fun drawExtras(minecraft: Minecraft) {
        flame.draw(minecraft, 1, 20)
        arrow.draw(minecraft, 24, 18)
    }

    override fun setRecipe(recipeLayout: IRecipeLayout, recipeWrapper: FumeRecipe, ingredients: IIngredients) {
        val itemStacks = recipeLayout.itemStacks

        // Inputs: what is smelted, then the jar; outputs: the smelted result, then the fume.
        itemStacks.init(0, true, 0, 0)
        itemStacks.init(1, true, 24, 36)
        itemStacks.init(2, false, 60, 18)
        itemStacks.init(3, false, 60, 36)

        itemStacks.set(ingredients)
    }

    class FumeRecipe(private val input: ItemStack, private val fume: Item) : IRecipeWrapper {
        override fun getIngredients(ingredients: IIngredients) {
            ingredients.setInputs(VanillaTypes.ITEM, listOf(input, ItemStack(WitcheryFumeItems.CLAY_JAR)))
            ingredients.setOutputs(VanillaTypes.ITEM, listOf(FurnaceRecipes.instance().getSmeltingResult(input), ItemStack(fume)))
        }
    }

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/gui/witches_oven.png")
        const val UID = "witchery.witches_oven"

        fun addRecipes(registry: IModRegistry) {
            // Every sapling that gives off a fume in the oven, with the fume it fills a jar with.
            val recipes = WitcheryWoodTypes.saplingFumes.map { (sapling, fume) -> FumeRecipe(sapling.toStack(), fume) }

            registry.addRecipes(recipes, UID)
        }
    }
}
