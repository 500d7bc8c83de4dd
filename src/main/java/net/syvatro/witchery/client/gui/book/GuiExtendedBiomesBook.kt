/*
 * Shows one biome per page, taken from the book item's biome table, with a page counter and the
 * biome's name, rainfall, temperature, snow and rain flags. The starting page comes from the biome
 * stored on the held stack. Arrow buttons step one page, and bookmarks jump to the page stored for
 * a biome dictionary type. Every click changes the page and then rebuilds the buttons through
 * initGui. Closing the screen sends the current biome and the hand to the server.
 */
package net.syvatro.witchery.client.gui.book

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiButton
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.resources.I18n
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.minecraft.util.ResourceLocation
import net.minecraft.world.biome.Biome
import net.minecraftforge.common.BiomeDictionary
import net.syvatro.witchery.init.items.WitcheryBookItems
import net.syvatro.witchery.item.BiomeHolder
import net.syvatro.witchery.item.ItemExtendedBiomesBook
import net.syvatro.witchery.network.book.PacketSyncExtendedBiomesBook
import net.syvatro.witchery.network.WitcheryNetworkChannel
import net.syvatro.witchery.util.formattedName
class GuiExtendedBiomesBook(stack: ItemStack, private val hand: EnumHand) : WitcheryGuiColoredBook(stack, 0x522E10) {
    private var page: Int

    companion object {
        /**
         * Filled in the iteration order of BIOMES. The int values from BIOMES and TYPE_JUMPS are
         * used as indices into this list, so they only land on the right biome when each value
         * matches that position.
         */
        private val biomes = mutableListOf<Biome>()

        init {
            for (entry in ItemExtendedBiomesBook.BIOMES.object2IntEntrySet()) {
                biomes.add(entry.key)
            }
        }
    }

    init {
        // Opens on the page whose index BIOMES maps to the biome held by the stack.
        page = ItemExtendedBiomesBook.BIOMES.getInt((stack.item as BiomeHolder).getBiome(stack))
    }

    override fun initGui() {
        super.initGui()

        buttonList.clear()

        // Centers a 192 pixel wide book on the screen.
        val xStart = (width - 192) / 2

        val nextPageButton = WitcheryGuiColoredBook.NavigationButton(0, xStart + 120, 156)
        // Next is hidden on the last page and previous on the first, so the ++page and --page in
        // actionPerformed stay inside the list.
        nextPageButton.visible = page < biomes.lastIndex
        this.nextPageButton = nextPageButton

        val previousPageButton = WitcheryGuiColoredBook.NavigationButton(1, xStart + 38, 156)
        previousPageButton.visible = page > 0
        this.previousPageButton = previousPageButton

        // Bookmark ids start at 2 so they never match the arrow ids 0 and 1. Each bookmark sits 12
        // pixels below the last, so index 2 gets id 4 at y 34.
        ItemExtendedBiomesBook.TYPE_JUMPS.entries.forEachIndexed { index, (type, _) ->
            addButton(GuiExtendedBiomesBook.Bookmark(2 + index, xStart + 160, 12 * index + 10, type, I18n.format(WitcheryBookItems.BIOMES_BOOK.translationKey + "." + type.name.toLowerCase() + "")))
        }

        buttonList.addAll(listOf(nextPageButton, previousPageButton))
    }

    override fun drawScreen(mouseX: Int, mouseY: Int, partialTicks: Float) {
        super.drawScreen(mouseX, mouseY, partialTicks)

        val biome = biomes[page]

        val xStart = (width - 192) / 2

        val pageIndicator = I18n.format("book.pageIndicator", page + 1, biomes.size)
        // Right-aligns the counter so it ends at xStart + 148, or at + 208 when double is set.
        // Page index 2 of 40 biomes reads as 3 of 40.
        fontRenderer.drawString(pageIndicator, xStart - fontRenderer.getStringWidth(pageIndicator) + if (double) 208 else 148, 18, 0)
        fontRenderer.drawString(biome.formattedName, xStart + 36, 34, 0)
        fontRenderer.drawString("> ${I18n.format(stack.translationKey + ".rainfall", biome.rainfall)}", xStart + 36, 52, 0)
        // High-humidity biomes use a separate translation key for the same temperature value.
        fontRenderer.drawString("> ${I18n.format(if (biome.isHighHumidity) stack.translationKey + ".humid_temperature" else stack.translationKey + ".temperature", biome.defaultTemperature)}", xStart + 36, 61, 0)
        fontRenderer.drawString("> ${I18n.format(stack.translationKey + ".snows", formatBool(biome.enableSnow))}", xStart + 36, 70, 0)
        fontRenderer.drawString("> ${I18n.format(stack.translationKey + ".lightning", formatBool(biome.canRain()))}", xStart + 36, 79, 0)
    }

    private fun formatBool(boolValue: Boolean) = I18n.format(if (boolValue) "witchery.yes" else "witchery.no")

    override fun actionPerformed(button: GuiButton) {
        super.actionPerformed(button)

        if (button === nextPageButton) ++page
        else if (button === previousPageButton) --page
        else if (button is GuiExtendedBiomesBook.Bookmark) page = ItemExtendedBiomesBook.TYPE_JUMPS.getInt(button.nextPage)

        // Rebuilding the buttons makes the arrow visibility follow the new page.
        initGui()
    }

    override fun onGuiClosed() {
        super.onGuiClosed()

        // The biome on screen when the book closes is what gets sent.
        WitcheryNetworkChannel.sendToServer(PacketSyncExtendedBiomesBook(hand, biomes[page]))
    }

    private class Bookmark(id: Int, x: Int, y: Int, val nextPage: BiomeDictionary.Type, label: String) : GuiButton(id, x, y, 60, 11, label) {
        companion object {
            private val DOUBLE_TEXTURE = ResourceLocation("witchery", "textures/gui/book_double.png")
        }

        override fun drawButton(mc: Minecraft, mouseX: Int, mouseY: Int, partialTicks: Float) {
            if (visible) {
                // True while the mouse is inside the 60 by 11 button.
                val flag = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height

                GlStateManager.color(1f, 1f, 1f, 1f)
                mc.textureManager.bindTexture(DOUBLE_TEXTURE)

                // When hovered, the texture row moves down by the button height, from v 220 to
                // 231.
                drawTexturedModalRect(x, y, 26, 220 + (if (flag) height else 0), width, height)

                mc.fontRenderer.drawString(displayString, x + 2, y + 2, 0)
            }
        }
    }
}
