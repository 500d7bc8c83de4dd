/*
 * Draws a book screen: page 0 shows the stack's name and its translated description, and each
 * later page shows one visible symbol effect's description. Page N reads recipes[N - 1] from the
 * shared companion list.
 */
package net.syvatro.witchery.client.gui.book

import net.minecraft.client.resources.I18n
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.syvatro.witchery.infusion.symbol.SymbolEffect

class GuiSymbologyBook
constructor(
    stack: ItemStack,
    hand: EnumHand
)
    : WitcheryGuiDynamicBook(stack, hand, false)
{
    // With three visible effects, pages 0 through 3 exist, since page 0 is the cover.
    override fun getLastPage(): Int  = recipes.size

    override fun func_73863_a(mouseX: Int, mouseY: Int, partialTicks: Float) {
        super.func_73863_a(mouseX, mouseY, partialTicks)

        val xStart = (field_146294_l - 192) / 2
        if (page == 0) {
            val name = stack.func_82833_r()
            val height = field_146289_q.func_78267_b(name, 116)

            field_146289_q.func_78279_b(name, xStart + 18 * 2, 17 * 2, 98, 0)
            // The description is placed below the name by the name's measured height, and each
            // literal backslash-n in the translation becomes a real line break.
            field_146289_q.func_78279_b(
                I18n.func_135052_a(
                    stack.func_77977_a() + ".description"
                ).replace("\\n", "\n"), xStart + 18 * 2, 17 * 2 + 8 * 1 + height, 116, 0
            )
        } else {
            field_146289_q.func_78279_b(recipes[page - 1].description, xStart + 18 * 2, 17 * 2, 116, 0)
        }
    }

    companion object {
        // Visible symbol effects, one per page after the cover page
        private val recipes =
            SymbolEffect.REGISTRY.map { it.value }.filter { it.isVisible }
    }
}
