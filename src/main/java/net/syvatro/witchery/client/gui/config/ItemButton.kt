/*
 * Draws a button with an item icon before its label. The background is tiled from a 200 by 20
 * texture region, and the label is cut with "..." when it is too wide. The item and its overlay
 * are rendered before the text, under temporary GL state, and nothing is drawn unless
 * field_146125_m is true.
 */
package net.syvatro.witchery.client.gui.config

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiButton
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.item.ItemStack
import net.minecraftforge.fml.client.config.GuiUtils

class ItemButton(x: Int, y: Int, width: Int, height: Int, private val stack: ItemStack) : GuiButton(0, x, y, width, height, "") {
    override fun func_191745_a(mc: Minecraft, mouseX: Int, mouseY: Int, partialTicks: Float) {
        if (field_146125_m) {
            // Hit test against the rectangle at (field_146128_h, field_146129_i), sized
            // field_146120_f by field_146121_g, with the right and bottom edges excluded.
            field_146123_n = mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g
            val
                    k = func_146114_a(field_146123_n)
            // The texture row starts at 46 + k * 20, so k = 1 reads from row 66.
            GuiUtils.drawContinuousTexturedBox(field_146122_a, field_146128_h, field_146129_i, 0, 46 + k * 20, field_146120_f, field_146121_g, 200, 20, 2, 3, 2, 2, field_73735_i)
            func_146119_b(mc, mouseX, mouseY)
            var color = 14737632
            // A nonzero packedFGColour wins, then the field_146124_l check, then field_146123_n;
            // if none apply, the default color stays.
            if (packedFGColour != 0)
                color = packedFGColour
            else if (!field_146124_l)
                color = 10526880
            else if (field_146123_n)
                color = 16777120

            var buttonText = field_146126_j

            val glyphWidth = if (stack.func_190926_b()) 0 else 16
            val strWidth = mc.field_71466_p.func_78256_a(buttonText)
            val ellipsisWidth = mc.field_71466_p.func_78256_a("...")

            // Example: width 100 leaves 75 after the 22-pixel text offset and a 3-pixel margin; a
            // 90-wide label is cut to 75 minus the "..." width.
            if (strWidth > field_146120_f - 25 && strWidth + glyphWidth > ellipsisWidth)
                // Trailing characters at or below space are trimmed before the ellipsis is
                // appended.
                buttonText = "${mc.field_71466_p.func_78269_a(buttonText, field_146120_f - 25 - ellipsisWidth).trim { it <= ' ' }}..."

            GlStateManager.func_179094_E()
            GlStateManager.func_179147_l()
            GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA)
            RenderHelper.func_74520_c()
            GlStateManager.func_179091_B()
            GlStateManager.func_179126_j()

            val itemX = field_146128_h + 4
            // For height 20 this gives field_146129_i + 2. The label is then drawn at itemX + 18
            // and itemY + 4, which is 22 and 6 pixels from the button corner.
            val itemY = field_146129_i + (field_146121_g - 8) / 2 - 4

            mc.func_175599_af().func_180450_b(stack, itemX, itemY)
            // The overlay uses the item's own font renderer and falls back to the client font when
            // that returns null.
            mc.func_175599_af().func_180453_a(stack.func_77973_b().getFontRenderer(stack)
                    ?: mc.field_71466_p, stack, itemX, itemY, null)

            RenderHelper.func_74518_a()

            mc.field_71466_p.func_175063_a(buttonText, (itemX + 18).toFloat(), (itemY + 4).toFloat(), color)

            GlStateManager.func_179121_F()
        }
    }
}
