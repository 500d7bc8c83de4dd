/*
 * Shows distillery recipes in JEI on a cropped region of the distillery screen texture, with
 * animated bubbles and an arrow drawn on top. Each wrapper holds one recipe and turns it into
 * three input lists (primary, secondary, jars) and a list of outputs, which setRecipe places into
 * three input slots and four output slots. The companion registers every recipe from the
 * distilling book.
 */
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
import net.syvatro.witchery.WitcheryResurrected
import net.syvatro.witchery.client.gui.book.GuiDistillingBook
import net.syvatro.witchery.client.gui.inventory.GuiDistillery
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.items.WitcheryFumeItems
import net.syvatro.witchery.recipe.DistilleryRecipe

class DistilleryRecipeCategory(guiHelper: IGuiHelper) : IRecipeCategory<DistilleryRecipeCategory.DistillingRecipe> {

    private val background = guiHelper.createDrawable(GuiDistillery.TEXTURE, 42, 14, 106, 58)

    private val icon = guiHelper.createDrawableIngredient(ItemStack(WitcheryBlocks.DISTILLERY))

    /**
     * Both overlays are animated cut-outs of the same texture: the bubbles fill from the bottom
     * over 35 ticks and the arrow grows from the left over 200 ticks.
     */
    private val bubbles = guiHelper.drawableBuilder(GuiDistillery.TEXTURE, 185, -2, 12, 30).buildAnimated(35, IDrawableAnimated.StartDirection.BOTTOM, false)
    private val arrow = guiHelper.drawableBuilder(GuiDistillery.TEXTURE, 176, 29, 39, 35).buildAnimated(200, IDrawableAnimated.StartDirection.LEFT, false)

    override fun getUid() = UID

    override fun getTitle(): String = Translator.translateToLocal(WitcheryBlocks.DISTILLERY.translationKey + ".name")

    override fun getModName() = WitcheryResurrected.name

    override fun getBackground(): IDrawable = background

    override fun getIcon(): IDrawable? = icon

    override fun drawExtras(minecraft: Minecraft) {
        bubbles.draw(minecraft, -2, 2)
        arrow.draw(minecraft, 35, 23)
    }

    override fun setRecipe(recipeLayout: IRecipeLayout, recipeWrapper: DistillingRecipe, ingredients: IIngredients) {
        val itemStacks = recipeLayout.itemStacks

        // Slots 0 to 2 form a column of inputs at x = 13 and take the primary, secondary and jar
        // lists in the order getIngredients builds them.
        itemStacks.init(0, true, 13, 0)
        itemStacks.init(1, true, 13, 18)
        itemStacks.init(2, true, 13, 40)

        // Slots 3 to 6 form a 2 by 2 output grid with 18-pixel spacing, filled in the order of
        // recipe.outputs.
        itemStacks.init(3, false, 69, 11)
        itemStacks.init(4, false, 87, 11)
        itemStacks.init(5, false, 69, 29)
        itemStacks.init(6, false, 87, 29)

        itemStacks.set(ingredients)
    }

    class DistillingRecipe(private val recipe: DistilleryRecipe, private val stackHelper: IStackHelper) : IRecipeWrapper {

        /**
         * A recipe needing 3 jars shows a stack of 3 clay jars; a count of 0 or less gives an
         * empty stack.
         */
        private var jars: ItemStack = if (recipe.jars > 0) ItemStack(WitcheryFumeItems.CLAY_JAR, recipe.jars) else ItemStack.EMPTY

        override fun getIngredients(ingredients: IIngredients) {
            // Expands each ingredient into the stacks it matches, then adds the jar stack as a
            // third, single-entry list.
            val inputStacks = stackHelper.expandRecipeItemStackInputs(listOf(recipe.primaryIngredient, recipe.secondaryIngredient))
            inputStacks.add(listOf(jars))

            ingredients.setInputLists(VanillaTypes.ITEM, inputStacks)
            ingredients.setOutputs(VanillaTypes.ITEM, recipe.outputs)
        }
    }

    companion object {
        const val UID = "witchery.distillery"

        fun addRecipes(registry: IModRegistry) {
            val distillingRecipes = GuiDistillingBook.distillingRecipes
                    .map { DistillingRecipe(it, registry.jeiHelpers.stackHelper) }
            registry.addRecipes(distillingRecipes, UID)
        }
    }
}
