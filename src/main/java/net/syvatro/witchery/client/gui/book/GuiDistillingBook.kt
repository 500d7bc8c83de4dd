/*
 * Renders a book with the held item's name and description on page 0, then one page for each
 * distillery recipe. Each recipe page is built from the recipe's ingredients, jar count and
 * outputs. The recipe list sits in the companion and is empty until update reads it from the
 * client world's recipe manager. Only this class can replace it.
 */
package net.syvatro.witchery.client.gui.book

import net.minecraft.client.Minecraft
import net.minecraft.client.resources.I18n
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.minecraft.util.text.TextFormatting
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeTypes
import net.syvatro.witchery.recipe.DistilleryRecipe
import net.syvatro.witchery.util.WitcheryBookUtils
import net.syvatro.witchery.util.recipeManager
class GuiDistillingBook(stack: ItemStack, hand: EnumHand) : WitcheryGuiDynamicBook(stack, hand) {
    /**
     * Page 0 is the intro, so recipe i sits on page i + 1 and the last page index equals the
     * recipe count. With no recipes, only the intro exists.
     */
    override fun getLastPage(): Int = distillingRecipes.size

    private var time = 0f

    companion object {
        var distillingRecipes = listOf<DistilleryRecipe>()
            private set

        fun update() {
            distillingRecipes = (Minecraft.func_71410_x().field_71441_e).recipeManager.getRecipesForType(WitcheryRecipeTypes.DISTILLERY)
        }
    }

    override fun func_73863_a(mouseX: Int, mouseY: Int, partialTicks: Float) {
        super.func_73863_a(mouseX, mouseY, partialTicks)

        // Grows every frame and is passed to the ingredient name lookup, so the name shown can
        // depend on how long the book has been open.
        time += partialTicks

        val xStart = (field_146294_l - 192) / 2

        if (page == 0) {
            val name = stack.func_82833_r()

            val height = field_146289_q.func_78267_b(name, 116)

            field_146289_q.func_78279_b(name, xStart + 36, 34, 116, 0)
            field_146289_q.func_78279_b(I18n.func_135052_a("${stack.func_77977_a()}.description").replace("\\n", "\n"), xStart + 36, 43 + height, 116, 0)
        } else {
            field_146289_q.func_78279_b(getDescription(distillingRecipes[page - 1]), xStart + 36, 34, 116, 0)
        }
    }

    private fun getDescription(recipe: DistilleryRecipe) = buildString {
        append(I18n.func_135052_a("witchery.book.distillery.items"))
        append("\n\n")

        // If either ingredient has no name, it is left out rather than printed.
        WitcheryBookUtils.getCurrentName(recipe.primaryIngredient, time)?.let(::append)
        WitcheryBookUtils.getCurrentName(recipe.secondaryIngredient, time)?.let(::append)

        append("\n")
        append(TextFormatting.DARK_GRAY)
        append(I18n.func_135052_a("witchery.book.distillery.jars"))
        append(TextFormatting.BLACK)
        append(" ")
        append(recipe.jars)

        append("\n\n")
        append(I18n.func_135052_a("witchery.book.distillery.results"))
        append("\n\n")

        recipe.outputs.forEach {
            append(WitcheryBookUtils.getDisplayName(it))
        }
    }
}
