/*
 * Draws a tinted book background and supplies the drawing helpers that book screens build on. Each
 * frame, func_73863_a draws the base texture in white, then draws the matching layer texture
 * tinted with the constructor's colour, then calls the superclass. drawItem and both draw
 * overloads place content relative to a fixed 192-wide layout plus a 36 offset. NavigationButton
 * picks its sprite from SINGLE_TEXTURE by hover state and button id. Subclasses must assign
 * nextPageButton and previousPageButton before reading them.
 */
package net.syvatro.witchery.client.gui.book

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiButton
import net.minecraft.client.gui.GuiScreen
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.client.renderer.Tessellator
import net.minecraft.client.renderer.vertex.DefaultVertexFormats
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation

abstract class WitcheryGuiColoredBook(protected val stack: ItemStack, private val color: Int = 0x27263D, protected val double: Boolean = false) : GuiScreen() {
    /**
     * Double books use the 256-wide textures; the height passed when drawing stays 192 either way.
     */
    protected val bookWidth = if (double) {
        256
    } else {
        192
    }

    /**
     * Reading either button before a subclass assigns it throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var nextPageButton: NavigationButton
    protected lateinit var previousPageButton: NavigationButton

    override fun func_73863_a(mouseX: Int, mouseY: Int, partialTicks: Float) {
        // Centres the book horizontally, e.g. field_146294_l 400 with a double book gives (400 -
        // 256) / 2 = 72.
        val xStart = (this.field_146294_l - bookWidth) / 2
        GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f)
        this.field_146297_k.func_110434_K().func_110577_a(if (double) DOUBLE_TEXTURE else SINGLE_TEXTURE)
        func_73729_b(xStart, 2, 0, 0, bookWidth, 192)
        // The layer texture is tinted with the book's colour
        val red = color shr 16 and 0xFF
        // Splits the packed colour into 0–255 channels; the default 0x27263D gives red 39, green
        // 38 and blue 61.
        val green = color shr 8 and 0xFF
        val blue = color and 0xFF
        GlStateManager.func_179131_c(red / 255f, green / 255f, blue / 255f, 1.0f)
        this.field_146297_k.func_110434_K().func_110577_a(if (double) DOUBLE_TEXTURE_LAYER else SINGLE_TEXTURE_LAYER)
        func_73729_b(xStart, 2, 0, 0, bookWidth, 192)
        super.func_73863_a(mouseX, mouseY, partialTicks)
    }

    protected fun drawItem(stack: ItemStack, x: Int, y: Int, mouseX: Int, mouseY: Int): Boolean {
        // Offsets from the 192-wide single layout even when double is true.
        val xStart = x + (this.field_146294_l - 192) / 2 + 36
        GlStateManager.func_179094_E()
        GlStateManager.func_179147_l()
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA)
        RenderHelper.func_74520_c()
        GlStateManager.func_179091_B()
        GlStateManager.func_179126_j()
        this.field_146296_j.func_180450_b(stack, xStart, y)
        this.field_146296_j.func_180453_a(stack.func_77973_b().getFontRenderer(stack) ?: this.field_146289_q, stack, xStart, y, null)
        RenderHelper.func_74518_a()
        GlStateManager.func_179121_F()
        // Returns true when the mouse lies in the inclusive 16-by-16 box at the item's position,
        // e.g. xStart 100 accepts mouseX 100 through 115.
        return mouseX in xStart..(xStart + 15) && mouseY in y..(y + 15)
    }

    internal fun draw(yStart: Int, renderWidth: Double, renderHeight: Double) {
        // Centres the quad on column 58, e.g. renderWidth 40.0 gives xStart 58 - 20 = 38; the
        // width is truncated before halving.
        draw(58 - renderWidth.toInt() / 2, yStart, renderWidth, renderHeight)
    }

    protected fun draw(xStart: Int, yStart: Int, renderWidth: Double, renderHeight: Double) {
        // The quad is raised 10 units above yStart.
        val y = yStart - 10.0
        val x = (this.field_146294_l - 192) / 2.0 + 36 + xStart
        val tessellator = Tessellator.func_178181_a()
        val buffer = tessellator.func_178180_c()
        buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g)
        // Emits four corners at the current field_73735_i depth, each paired with a 0–1 coordinate
        // matching its corner, so the bound image stretches over the whole
        // renderWidth-by-renderHeight rectangle.
        buffer.func_181662_b(x, y + renderHeight, this.field_73735_i.toDouble()).func_187315_a(0.0, 1.0).func_181675_d()
        buffer.func_181662_b(x + renderWidth, y + renderHeight, this.field_73735_i.toDouble()).func_187315_a(1.0, 1.0).func_181675_d()
        buffer.func_181662_b(x + renderWidth, y, this.field_73735_i.toDouble()).func_187315_a(1.0, 0.0).func_181675_d()
        buffer.func_181662_b(x, y, this.field_73735_i.toDouble()).func_187315_a(0.0, 0.0).func_181675_d()
        tessellator.func_78381_a()
    }

    /**
     * Fixed at 23 by 13 with no label; the id passed in also selects the sprite row.
     */
    protected class NavigationButton(id: Int, x: Int, y: Int) : GuiButton(id, x, y, 23, 13, "") {
        override fun func_191745_a(mc: Minecraft, mouseX: Int, mouseY: Int, partialTicks: Float) {
            if (field_146125_m) {
                // Uses half-open bounds, so the first pixel past the right or bottom edge no
                // longer counts as hovered.
                val mouseOver = mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g
                GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f)
                mc.func_110434_K().func_110577_a(SINGLE_TEXTURE)
                // Takes the sprite from column 23 when hovered, otherwise column 0, and from row
                // 192 + id * 13, so id 0 reads row 192 and id 1 reads row 205.
                func_73729_b(field_146128_h, field_146129_i, if (mouseOver) {
                    23
                } else {
                    0
                }, 192 + field_146127_k * 13, 23, 13)
            }
        }
    }

    companion object {
        /**
         * NavigationButton draws from SINGLE_TEXTURE even on double books, so both sprite rows
         * must exist in that image.
         */
        private val SINGLE_TEXTURE = ResourceLocation("witchery", "textures/gui/book_single.png")
        private val SINGLE_TEXTURE_LAYER = ResourceLocation("witchery", "textures/gui/book_single_layer.png")
        private val DOUBLE_TEXTURE = ResourceLocation("witchery", "textures/gui/book_double.png")
        private val DOUBLE_TEXTURE_LAYER = ResourceLocation("witchery", "textures/gui/book_double_layer.png")
    }
}
