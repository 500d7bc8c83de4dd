/*
 * Draws a herbology guide. Page 0 shows the book's own name and description, and pages 1 to
 * PAGES.size each show one plant stack from PAGES. The inherited book pages up to getLastPage, and
 * the draw step picks its content from the current page number.
 */
package net.syvatro.witchery.client.gui.book

import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.resources.I18n
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.minecraft.util.text.TextFormatting
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.WitcheryWoodTypes
import net.syvatro.witchery.init.items.WitcheryIngredientItems

class GuiHerbologyBook(stack: ItemStack, hand: EnumHand) : WitcheryGuiDynamicBook(stack, hand) {
    /**
     * Page 0 is the title page, so the last page number equals the list size: with 19 entries,
     * pages run from 0 to 19.
     */
    override fun getLastPage() = PAGES.size

    override fun func_73863_a(mouseX: Int, mouseY: Int, partialTicks: Float) {
        super.func_73863_a(mouseX, mouseY, partialTicks)

        // Left edge of a 192-pixel-wide area centred on the screen; a 400-wide screen gives 104.
        val xStart = (field_146294_l - 192) / 2

        if (page == 0) {
            val name = stack.func_82833_r()
            // Height of the name when wrapped at 116 pixels, so the description starts just below
            // it.
            val height = field_146289_q.func_78267_b(name, 116)

            field_146289_q.func_78279_b(name, xStart + 36, 34, 98, 0)
            field_146289_q.func_78279_b(
                I18n.func_135052_a(stack.func_77977_a() + ".description"),
                xStart + 36,
                42 + height,
                116,
                0
            )
        } else {
            // Shifted by one because page 0 is the title page, so page 1 shows PAGES[0].
            val plant = PAGES[page - 1]
            val item = plant.func_77973_b()

            // Returning here, before the push, means a stack with no registry name never leaves
            // the matrix stack unbalanced.
            val registryName = item.registryName ?: return
            GlStateManager.func_179094_E()

            field_146289_q.func_78279_b(
                "" + TextFormatting.UNDERLINE + plant.func_82833_r(),
                xStart + 36,
                34,
                82,
                0
            )

            // The key takes the form herbology_description.<namespace>.<path> from the item's
            // registry name.
            field_146289_q.func_78279_b(
                I18n.func_135052_a("herbology_description.${registryName.func_110624_b()}.${registryName.func_110623_a()}"),
                xStart + 36,
                68,
                116,
                0
            )

            // The scale doubles both the item's size and its position, so it lands at twice
            // (xStart - 54, 17) on screen; the pop below restores normal scale for later drawing.
            GlStateManager.func_179152_a(2f, 2f, 2f)
            field_146296_j.func_180450_b(plant, xStart - 54, 17)
            GlStateManager.func_179121_F()
        }
    }

    companion object {
        /**
         * The list is mutable and getLastPage reads its size, so adding an entry adds a page.
         */
        @JvmField
        val PAGES = mutableListOf(
            ItemStack(WitcheryIngredientItems.BELLADONNA),
            ItemStack(WitcheryBlocks.EMBER_MOSS),
            ItemStack(WitcheryBlocks.GLINT_WEED),
            ItemStack(WitcheryIngredientItems.MANDRAKE_ROOT),
            ItemStack(WitcheryIngredientItems.SNOWBELL_FLOWER),
            ItemStack(WitcheryBlocks.SPANISH_MOSS),
            ItemStack(WitcheryBlocks.WILD_BRAMBLE),
            ItemStack(WitcheryBlocks.ENDER_BRAMBLE),
            ItemStack(WitcheryBlocks.VOID_BRAMBLE),
            ItemStack(WitcheryIngredientItems.ARTICHOKE),
            ItemStack(WitcheryBlocks.GRASSPER),
            ItemStack(WitcheryBlocks.EMPTY_CRITTER_SNARE),
            ItemStack(WitcheryBlocks.BLOOD_POPPY),
            ItemStack(WitcheryBlocks.WISPY_COTTON),
            ItemStack(WitcheryIngredientItems.WOLFSBANE),
            ItemStack(WitcheryBlocks.GARLIC),
            ItemStack(WitcheryWoodTypes.ALDER.sapling),
            ItemStack(WitcheryWoodTypes.HAWTHORN.sapling),
            ItemStack(WitcheryWoodTypes.ROWAN.sapling)
        )
    }
}
