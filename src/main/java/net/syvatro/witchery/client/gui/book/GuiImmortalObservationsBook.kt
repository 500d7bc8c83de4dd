/*
 * Shows a text book whose current page is read from the stack's tag when it opens and sent to the
 * server when it closes. Which paging buttons show depends on the page and the stored Level. The
 * draw step picks plain text, or text with an image, by page number.
 */
package net.syvatro.witchery.client.gui.book

import net.minecraft.client.gui.GuiButton
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.resources.I18n
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.TextFormatting
import net.syvatro.witchery.network.WitcheryNetworkChannel
import net.syvatro.witchery.network.book.PacketSyncImmortalObservationsBook
import net.syvatro.witchery.util.getOrCreateTag
class GuiImmortalObservationsBook(stack: ItemStack, private val hand: EnumHand) : WitcheryGuiTextBook(stack, 0xA80000) {
    private var page: Int

    init {
        page = if (stack.func_77942_o()) stack.getOrCreateTag().func_74762_e("Page") else 0
    }

    override fun func_73866_w_() {
        super.func_73866_w_()

        val level = if (stack.func_77942_o()) stack.getOrCreateTag().func_74762_e("Level") else 0
        // Reaching level 8 unlocks one extra page
        nextPageButton.field_146125_m = page < 6 + level + (if (level >= 8) 1 else 0)
        previousPageButton.field_146125_m = page > 0
        // The first-page button follows the previous button and is hidden only on page 0.
        firstPageButton.field_146125_m = previousPageButton.field_146125_m
    }

    override fun func_73863_a(mouseX: Int, mouseY: Int, partialTicks: Float) {
        super.func_73863_a(mouseX, mouseY, partialTicks)

        when (page) {
            0 -> {
                // The returned value places the tip 3 pixels below the italic title.
                val baseHeight = renderText(TextFormatting.ITALIC.toString() + I18n.func_135052_a(stack.func_77977_a() + ".name"), color = 0xAAAA)
                val s = I18n.func_135052_a(stack.func_77977_a() + ".tip")
                renderText(s, baseHeight + 3, 0xAA0000)
            }
            3 -> {
                val s = I18n.func_135052_a(stack.func_77977_a() + ".page_" + page)
                val baseHeight = renderText(s)
                field_146297_k.func_110434_K().func_110577_a(RITUAL_TEXTURE)
                // Resets the colour to opaque white so the texture is not tinted by earlier
                // drawing.
                GlStateManager.func_179131_c(1f, 1f, 1f, 1f)
                draw(baseHeight + 13, 64.0, 64.0)
            }
            // On this page the image comes first, and the text starts below it at 55.
            15 -> {
                field_146297_k.func_110434_K().func_110577_a(CAGE_TEXTURE)
                GlStateManager.func_179131_c(1f, 1f, 1f, 1f)
                draw(39, 64.0, 64.0)
                val s = I18n.func_135052_a(stack.func_77977_a() + ".page_" + page)
                renderText(s, 55)
            }
            else -> {
                val s = I18n.func_135052_a(stack.func_77977_a() + ".page_" + page)
                renderText(s)
            }
        }
    }

    override fun func_146281_b() {
        super.func_146281_b()
        // Because this runs on close, the page reached is sent once per reading rather than on
        // every turn.
        WitcheryNetworkChannel.sendToServer(PacketSyncImmortalObservationsBook(hand, page))
    }

    override fun func_146284_a(button: GuiButton) {
        super.func_146284_a(button)
        page = when (button) {
            nextPageButton -> page + 1
            previousPageButton -> page - 1
            else -> 0
        }

        // Reruns the setup so that button visibility matches the new page.
        func_73866_w_()
    }

    companion object {
        val RITUAL_TEXTURE = ResourceLocation("witchery", "textures/gui/vritual.png")
        val CAGE_TEXTURE = ResourceLocation("witchery", "textures/gui/vcage.png")
    }
}
