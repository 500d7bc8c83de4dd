/*
 * Draws a dropdown as a GuiButton: the top row shows the pair whose value equals selected, or a
 * translated none label when selected is null. One local lambda draws every row as a textured quad
 * plus text and moves a running y down. While open is true the control also draws an outline, a
 * none row and each entry of selections, and func_146116_c briefly enlarges field_146121_g so the
 * inherited check covers all of those rows.
 */
package net.syvatro.witchery.client.gui.medallion

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiButton
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.Tessellator
import net.minecraft.client.renderer.vertex.DefaultVertexFormats
import net.minecraft.client.resources.I18n
import net.minecraft.util.ResourceLocation

class GuiDropdownSelector<T>(id: Int, x: Int, y: Int, width: Int, height: Int, val selections: List<Pair<String, T>>) : GuiButton(id, x, y, width, height, "") {
    /**
     * When true, drawing adds the outline and every row, and func_146116_c enlarges the checked
     * height to span them.
     */
    var open = false
    /**
     * Null counts as the none choice: the top row shows DEFAULT_VALUE, and because that pair's
     * value is also null, the row is drawn highlighted.
     */
    var selected: T? = null

    /**
     * Compared with selected to decide whether the pair must be looked up in selections; starts as
     * DEFAULT_VALUE.
     */
    private var cachedSelected: Pair<String, T?> = DEFAULT_VALUE

    override fun func_191745_a(mc: Minecraft, mouseX: Int, mouseY: Int, partialTicks: Float) {
        var currentY = field_146129_i.toDouble()

        // Each call draws one row inset by 1 at currentY, then advances currentY by field_146121_g
        // - 2, so rows overlap by two; with a height of 20 they start 18 apart. A row whose value
        // equals selected takes v 0.5 to 1.0 of the texture, the others v 0.0 to 0.5.
        val draw: (Pair<String, T?>) -> Unit = {
            val yStart = if(selected == it.second) {
                0.5
            } else {
                0.0
            }

            val tessellator = Tessellator.func_178181_a()
            val buffer = tessellator.func_178180_c()

            prepareRender(mc)

            buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g)
            buffer.func_181662_b(field_146128_h + 1.0, currentY + field_146121_g - 1, 0.0).func_187315_a(0.0, yStart + 0.5).func_181675_d()
            buffer.func_181662_b(field_146128_h + field_146120_f - 1.0, currentY + field_146121_g - 1, 0.0).func_187315_a(0.75, yStart + 0.5).func_181675_d()
            buffer.func_181662_b(field_146128_h + field_146120_f - 1.0, currentY + 1.0, 0.0).func_187315_a(0.75, yStart).func_181675_d()
            buffer.func_181662_b(field_146128_h + 1.0, currentY + 1.0, 0.0).func_187315_a(0.0, yStart).func_181675_d()

            tessellator.func_78381_a()

            mc.field_71466_p.func_78276_b(it.first, field_146128_h + 2, currentY.toInt() + 2, 0x000000)
            currentY += field_146121_g - 2
        }

        // With a non-null selected the pair is found by value equality; first throws if nothing
        // matches, so selected must be one of the values in selections.
        val currentSelection = if(selected != null && cachedSelected.second != selected) {
            selections.first {
                it.second == selected
            }
        } else {
            cachedSelected
        }

        draw(if(selected == null) DEFAULT_VALUE else currentSelection)

        if(open) {
            prepareRender(mc)
            // The outline is sized from field_146121_g at draw time, which is the single-row
            // height because func_146116_c restores it.
            renderOutline()
            draw(DEFAULT_VALUE)

            for (element in selections) {
                draw(element)
            }
        }
    }

    private fun prepareRender(mc: Minecraft) {
        mc.func_110434_K().func_110577_a(TEXTURE)
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F)
    }

    private fun renderOutline() {
        val xStart = field_146128_h.toDouble()
        val yStart = field_146129_i.toDouble()
        val tessellator = Tessellator.func_178181_a()
        val buffer = tessellator.func_178180_c()

        buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g)
        buffer.func_181662_b(xStart, yStart, 0.0).func_187315_a(0.75, 0.0).func_181675_d()
        buffer.func_181662_b(xStart, yStart + field_146121_g, 0.0).func_187315_a(0.75, 1.0 / 16).func_181675_d()
        buffer.func_181662_b(xStart + field_146120_f, yStart + field_146121_g, 0.0).func_187315_a(25.0 / 32, 1.0 / 16).func_181675_d()
        buffer.func_181662_b(xStart + field_146120_f, yStart, 0.0).func_187315_a(25.0 / 32, 0.0).func_181675_d()
        tessellator.func_78381_a()
    }

    override fun func_146116_c(mc: Minecraft, mouseX: Int, mouseY: Int): Boolean {
        val actualHeight = field_146121_g
        // The open height spans the top row, the none row and every entry. With a height of 20 and
        // 3 selections, five rows step 18 apart and the last ends 1 short of its full height,
        // giving 18 * 5 + 1 = 91.
        field_146121_g = if(open) {
            (actualHeight - 2) * (selections.size + 2) + 1
        } else {
            actualHeight
        }

        val result = super.func_146116_c(mc, mouseX, mouseY)

        // Restored right after the inherited call, so drawing keeps using the single-row height.
        field_146121_g = actualHeight

        return result
    }

    /**
     * index must be within selections; the cast to N is unchecked because T is erased, so a wrong
     * N fails only where the result is used.
     */
    fun <N> getSelection(index: Int) = selections[index].second as N

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/gui/dropdown.png")
        /**
         * Translated once, when the companion is first initialized; its null value is what a null
         * selected matches when rows are highlighted.
         */
        private val DEFAULT_VALUE = Pair(I18n.func_135052_a("gui.medallion.text.none"), null)
    }
}
