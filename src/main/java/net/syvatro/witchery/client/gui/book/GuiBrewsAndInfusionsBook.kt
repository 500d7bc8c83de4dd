/*
 * Draws a book whose cover shows the stack's name and description and whose later pages each
 * describe one kettle recipe: its output, an optional special note, its inputs and any altar power
 * needed. Recipes come from a shared list that update() refills from the client world's recipe
 * manager, and the book reads whatever that list last held.
 */
package net.syvatro.witchery.client.gui.book

import net.minecraft.client.Minecraft
import net.minecraft.client.resources.I18n
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.minecraft.util.math.MathHelper
import net.minecraft.util.text.TextFormatting
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeTypes
import net.minecraft.item.crafting.Ingredient
import net.syvatro.witchery.recipe.KettleRecipe
import net.syvatro.witchery.util.WitcheryBookUtils
import net.syvatro.witchery.util.recipeManager
class GuiBrewsAndInfusionsBook(stack: ItemStack, hand: EnumHand) : WitcheryGuiDynamicBook(stack, hand) {

    companion object {
        /**
         * Stays empty until update() runs, and while empty the book has only its cover page.
         */
        var recipes = emptyList<KettleRecipe>()
            private set

        fun update() {
            recipes = (Minecraft.func_71410_x().field_71441_e).recipeManager.getRecipesForType(WitcheryRecipeTypes.KETTLE)
        }
    }

    private var time = 0f

    override fun getLastPage(): Int {
        return recipes.size
    }

    override fun func_73863_a(mouseX: Int, mouseY: Int, partialTicks: Float) {
        super.func_73863_a(mouseX, mouseY, partialTicks)

        // Grows by partialTicks every frame and is handed to WitcheryBookUtils.getCurrentName, so
        // which input name is shown depends on it.
        time += partialTicks

        val xStart = (field_146294_l - 192) / 2

        if (page == 0) {
            val name = stack.func_82833_r()

            val height = field_146289_q.func_78267_b(name, 116)

            field_146289_q.func_78279_b(name, xStart + 36, 34, 116, 0)
            field_146289_q.func_78279_b(I18n.func_135052_a(stack.func_77977_a() + ".description").replace("\\n", "\n"),
                                         xStart + 36, 42 + height, 116, 0)
        } else {
            // Page p shows recipes[p - 1], and the whole text wraps at width 116.
            field_146289_q.func_78279_b(
                    getDescription(recipes[page - 1]),
                    xStart + 36,
                    34,
                    116,
                    0)
        }
    }

    private fun getDescription(recipe: KettleRecipe): String {
        val sb = StringBuilder()

        sb.append(TextFormatting.UNDERLINE)
        sb.append(recipe.func_77571_b().func_82833_r())
        sb.append(TextFormatting.RESET)
        sb.append("\n")

        sb.append("\n")

        if (recipe.special) {
            // The translation key is built from the two parts of the recipe id.
            sb.append(I18n.func_135052_a("kettle_recipe.${recipe.id.func_110624_b()}.${recipe.id.func_110623_a()}"))
            sb.append("\n")
            sb.append("\n")
        }

        // Each input gets a dark gray marker followed by black text, one per line.
        recipe.inputs.forEach { entry ->
            sb.append(TextFormatting.DARK_GRAY).append(">").append(TextFormatting.BLACK).append(" ")
            sb.append(WitcheryBookUtils.getCurrentName(Ingredient.fromStacks(entry), time))
            sb.append("\n")
        }

        // Power is listed only when above zero, after a blank line, and is passed through
        // MathHelper.func_76141_d first.
        if (recipe.powerRequired > 0) {
            sb.append("\n")
            sb.append(TextFormatting.DARK_GRAY)
            sb.append(I18n.func_135052_a("witchery.book.altar_power"))
            sb.append(TextFormatting.BLACK).append(" ").append(MathHelper.func_76141_d(recipe.powerRequired))
        }

        return sb.toString()
    }
}
