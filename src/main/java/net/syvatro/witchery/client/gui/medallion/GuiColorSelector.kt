/*
 * Draws an 8 by 8 dye swatch button by tinting one frame of a three-frame 24 by 8 sprite strip
 * with the dye's colour. The frame chosen depends on whether the swatch is enabled and selected.
 */
package net.syvatro.witchery.client.gui.medallion

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiButton
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.item.EnumDyeColor
import net.minecraft.util.ResourceLocation

class GuiColorSelector(id: Int, x: Int, y: Int, val color: EnumDyeColor) : GuiButton(id, x, y, 8, 8, "") {
    /**
     * Set by the owning tab at layout and toggled on click. It only affects which frame is drawn.
     */
    var selected = false

    override fun drawButton(mc: Minecraft, mouseX: Int, mouseY: Int, partialTicks: Float) {
        if (visible) {
            // Selected uses u = 0, enabled but unselected uses u = 16, and disabled uses u = 8.
            val xOffset = if (enabled) {
                if (selected) 0f else 16f
            } else {
                8f
            }

            mc.textureManager.bindTexture(TEXTURE)
            val values = color.colorComponentValues
            GlStateManager.color(values[0], values[1], values[2],  1f)
            drawModalRectWithCustomSizedTexture(x, y, xOffset, 0f, 8, 8, 24f, 8f)
            // Resets the tint to white so later draws are not coloured.
            GlStateManager.color(1f, 1f, 1f,   1f)
        }
    }

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/gui/color_selector.png")
    }
}
