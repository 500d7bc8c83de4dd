/*
 * Builds the infusions page of the creative medallion: a check box per choice, a column of icons
 * with translated names, and the handler that applies a choice. A defused entry with no infusion
 * comes first, then each entry of Infusion.REGISTRY, in both addButtons and draw. The boxes placed
 * at y + 7 + 20n therefore line up with rows drawn from y + 5 in steps of 20. Picking a box
 * changes the local player first and then sends PacketInfusionCheat to the server.
 */
package net.syvatro.witchery.client.gui.medallion

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiButton
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.Tessellator
import net.minecraft.client.renderer.texture.TextureMap
import net.minecraft.client.renderer.vertex.DefaultVertexFormats
import net.minecraft.client.resources.I18n
import net.minecraft.util.EnumHand
import net.minecraft.util.ResourceLocation
import net.minecraftforge.fml.client.config.GuiCheckBox
import net.syvatro.witchery.client.resources.InfusionIconManager
import net.syvatro.witchery.infusion.Infusion
import net.syvatro.witchery.network.WitcheryNetworkChannel
import net.syvatro.witchery.network.medallion.PacketInfusionCheat

class InfusionsMedallionEntry : CreativeMedallionEntry("infusions") {
    /**
     * infusion is null only for the defused box, which handleAction turns into clearing the
     * player's infusion.
     */
    private class InfusionCheckBox(id: Int, xPos: Int, yPos: Int, displayString: String, isChecked: Boolean, val infusion: Infusion?) : GuiCheckBox(id, xPos, yPos, displayString, isChecked) {
        override fun func_146116_c(mc: Minecraft, mouseX: Int, mouseY: Int): Boolean {
            // field_146124_l is reset from isChecked on every call before the inherited check, so
            // it is false for a box that is already checked.
            field_146124_l = !isChecked
            return super.func_146116_c(mc, mouseX, mouseY)
        }
    }

    override fun addButtons(id: Int, gui: GuiCreativeMedallion, x: Int, y: Int, add: (GuiButton) -> Unit) {
        // Checked states come from the player's infusion at the moment the boxes are added;
        // nothing here updates them later.
        val playerInfusion = Infusion.getInfusion(Minecraft.func_71410_x().field_71439_g)

        // The defused box takes id and carries no infusion; registry boxes follow with id + 1
        // upward.
        val defused = InfusionCheckBox(id, x + 148, y + 7, "", playerInfusion == Infusion.DEFUSED, null)
        add(defused)

        // Registry boxes start 20 below the defused one and step 20, matching draw; with y = 0 the
        // third registry box sits at 67.
        var lastY = y + 27
        var idStart = id + 1
        Infusion.REGISTRY.forEach {
            add(InfusionCheckBox(idStart++, x + 148, lastY, "", playerInfusion == it.value, it.value))
            lastY += 20
        }
    }

    override fun draw(gui: GuiCreativeMedallion, mouseX: Int, mouseY: Int, xStart: Int, yStart: Int) {
        val xPos = 5
        val x = xStart + xPos.toDouble()
        // drawInfusion advances y after each row, so rows fall at yStart + 5, + 25, + 45 and so
        // on.
        var y = yStart + 5

        // Binds TextureMap.field_110575_b and maps the infusion's sprite coordinates onto a 16 by
        // 16 quad at x, y. It then writes the name looked up as
        // infusion.<func_110624_b>.<func_110623_a> of the key, 23 right of xStart and 3 below the
        // icon's top.
        val drawInfusion = { key: ResourceLocation, infusion: Infusion ->
            val sprite = InfusionIconManager.getIcon(infusion)
            val mc = gui.field_146297_k

            mc.func_110434_K().func_110577_a(TextureMap.field_110575_b)

            val tessellator = Tessellator.func_178181_a()
            val buffer = tessellator.func_178180_c()

            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F)
            buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g)
            buffer.func_181662_b(x, y + 16.0, 0.0).func_187315_a(sprite.func_94209_e().toDouble(), sprite.func_94210_h().toDouble()).func_181675_d()
            buffer.func_181662_b(x + 16, y + 16.0, 0.0).func_187315_a(sprite.func_94212_f().toDouble(), sprite.func_94210_h().toDouble()).func_181675_d()
            buffer.func_181662_b(x + 16, y.toDouble(), 0.0).func_187315_a(sprite.func_94212_f().toDouble(), sprite.func_94206_g().toDouble()).func_181675_d()
            buffer.func_181662_b(x, y.toDouble(), 0.0).func_187315_a(sprite.func_94209_e().toDouble(), sprite.func_94206_g().toDouble()).func_181675_d()
            tessellator.func_78381_a()

            gui.field_146297_k.field_71466_p.func_78276_b(I18n.func_135052_a("infusion.${key.func_110624_b()}.${key.func_110623_a()}"), xStart + 23, y + 3, 0x000000)

            y += 20
        }

        // Drawn in the same order as addButtons adds boxes: defused first, then the registry.
        drawInfusion(InfusionIconManager.defusedKey, Infusion.DEFUSED)
        Infusion.REGISTRY.forEach { (key, value) -> drawInfusion(key, value) }
    }

    override fun handleAction(gui: GuiCreativeMedallion, button: GuiButton, hand: EnumHand) {
        // Any other button is ignored.
        if(button is InfusionCheckBox) {
            displayChangeEffect()

            val infusion = button.infusion
            val player = Minecraft.func_71410_x().field_71439_g

            // The local player is changed before the packet is sent; 200 is passed to infuse as
            // given.
            if(infusion == null) {
                Infusion.clearInfusion(player)
            } else {
                infusion.infuse(player, 200)
            }

            // The packet carries the hand and the box's infusion, which is null for the defused
            // box.
            WitcheryNetworkChannel.sendToServer(PacketInfusionCheat(hand, infusion))
        }
    }

    companion object
}
