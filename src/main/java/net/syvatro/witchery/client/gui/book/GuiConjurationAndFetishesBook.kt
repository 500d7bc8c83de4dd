/*
 * Renders a book that opens with the held item's name and description. One page follows for each
 * visible brazier recipe, then a fetish binding text page, then one page for each visible spirit
 * effect. The recipe and effect lists live in the companion and start empty. They are filled only
 * when the update functions run, so every open book sees the same lists.
 */
package net.syvatro.witchery.client.gui.book

import net.minecraft.client.Minecraft
import net.minecraft.client.resources.I18n
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.syvatro.witchery.infusion.spirit.SpiritEffectRecipe
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeTypes
import net.syvatro.witchery.recipe.brazier.BrazierRecipe
import net.syvatro.witchery.resources.SpiritEffectManager
import net.syvatro.witchery.util.recipeManager
class GuiConjurationAndFetishesBook(stack: ItemStack, hand: EnumHand) : WitcheryGuiDynamicBook(stack, hand) {
    /**
     * With 3 brazier recipes and 2 effects this is 6. Page 0 is the intro, pages 1 to 3 are
     * brazier recipes, page 4 is the fetish binding and pages 5 and 6 are effects.
     */
    override fun getLastPage(): Int = brazierRecipes.size + infusedSpiritEffects.size + 1

    private var time = 0f

    companion object {
        private var brazierRecipes = listOf<BrazierRecipe>()
        private var infusedSpiritEffects = listOf<SpiritEffectRecipe>()

        fun updateBrazier() {
            brazierRecipes = (Minecraft.func_71410_x().field_71441_e).recipeManager.getRecipesForType(WitcheryRecipeTypes.BRAZIER).filterNot(BrazierRecipe::hidden)
        }

        fun updateSpiritEffects() {
            infusedSpiritEffects = SpiritEffectManager.grouped.values.flatten().filterNot(SpiritEffectRecipe::hidden)
        }
    }

    override fun func_73863_a(mouseX: Int, mouseY: Int, partialTicks: Float) {
        super.func_73863_a(mouseX, mouseY, partialTicks)

        // Accumulated partial ticks are handed to each brazier description, so its text may depend
        // on elapsed time. The count restarts at zero with each new book.
        time += partialTicks

        val xStart = (field_146294_l - 192) / 2

        val relativePage = page

        if (relativePage > brazierRecipes.size) {
            brazierRecipes.size.let {
                // Offsets the page past the intro and brazier pages. A result of 0 is the fetish
                // binding page, and n shows effect n - 1.
                page - it - 1
            }.let {
                if (it == 0) {
                    field_146289_q.func_78279_b(I18n.func_135052_a("${stack.func_77977_a()}.fetish_binding").replace("\\n", "\n"), xStart + 36, 34, 116, 0)
                } else {
                    field_146289_q.func_78279_b(infusedSpiritEffects[it - 1].description, xStart + 36, 34, 116, 0)
                }
            }
        } else {
            if (relativePage == 0) {
                val name = stack.func_82833_r()

                val height = field_146289_q.func_78267_b(name, 116)

                field_146289_q.func_78279_b(name, xStart + 36, 34, 116, 0)
                // The description starts below the name's wrapped height, so a long name that
                // wraps pushes it down.
                field_146289_q.func_78279_b(I18n.func_135052_a("${stack.func_77977_a()}.description").replace("\\n", "\n"), xStart + 36, 42 + height, 116, 0)
            } else {
                field_146289_q.func_78279_b(brazierRecipes[relativePage - 1].getDescription(time), xStart + 36, 34, 116, 0)
            }
        }
    }
}
