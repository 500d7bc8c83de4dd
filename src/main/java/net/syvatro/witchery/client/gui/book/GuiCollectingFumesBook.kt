/*
 * Renders a book with the held item's name and description on page 0, instructions on page 1, and
 * after that each sapling paired with its fume item, seven to a page. The sapling-to-fume table is
 * turned into display stacks once, in the companion, so every open book shares it. Fume stacks are
 * built lazily into a cache that is also shared.
 */
package net.syvatro.witchery.client.gui.book

import net.minecraft.client.resources.I18n
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.minecraft.util.text.TextFormatting
import net.syvatro.witchery.init.WitcheryWoodTypes

class GuiCollectingFumesBook(stack: ItemStack, hand: EnumHand) : WitcheryGuiDynamicBook(stack, hand) {
    // Two text pages, followed by the sapling fumes listed seven per page
    override fun getLastPage(): Int = (fumes.size + 6) / 7 + 1

    override fun func_73863_a(mouseX: Int, mouseY: Int, partialTicks: Float) {
        super.func_73863_a(mouseX, mouseY, partialTicks)

        val xStart = (field_146294_l - 192) / 2

        when (page) {
            0 -> {
                field_146289_q.func_78279_b(stack.func_82833_r(), xStart + 36, 34, 116, 0)
                // Literal backslash-n pairs in the translated text become real line breaks.
                field_146289_q.func_78279_b(I18n.func_135052_a("${stack.func_77977_a()}.description").replace("\\n", "\n"), xStart + 36, 61, 116, 0)
            }
            1 -> {
                field_146289_q.func_78279_b(I18n.func_135052_a("${stack.func_77977_a()}.instructions").replace("\\n", "\n"), xStart + 36, 34, 116, 0)
            }
            else -> {
                val relativePage = page - 2
                var i = 0
                var y = 52

                field_146289_q.func_78279_b(TextFormatting.UNDERLINE.toString() + I18n.func_135052_a("${stack.func_77977_a()}.sapling_fumes"), xStart + 36, 34, 116, 0)

                // Every entry is counted, but only those whose index divided by seven equals the
                // list page are drawn. Each one goes below the last by its wrapped height. Here
                // stack is the sapling key, not the book's stack.
                for ((stack, byProduct) in fumes) {
                    if (i / 7 == relativePage) {
                        val fume = stacks.computeIfAbsent(byProduct, ::ItemStack)

                        val text = stack.func_82833_r() + ": " + TextFormatting.DARK_GRAY + TextFormatting.ITALIC + fume.func_82833_r()

                        field_146289_q.func_78279_b(text, xStart + 36, y, 116, 0)
                        y += field_146289_q.func_78267_b(text, 116)
                    }

                    i++
                }
            }
        }
    }

    companion object {
        private val fumes = WitcheryWoodTypes.saplingFumes.mapKeys { (sapling, _) -> sapling.toStack() }

        private val stacks = HashMap<Item, ItemStack>()
    }
}
