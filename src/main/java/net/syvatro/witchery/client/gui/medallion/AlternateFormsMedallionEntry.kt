/*
 * Shows a creative medallion tab that lets the player browse every registered alternate form with
 * a base entity, preview it and apply or clear it. addButtons sets each button's field_146124_l
 * flag from the shared selection index and the player's current form. draw renders the player
 * through the selected form's renderer and prints the entity's localized name. handleAction either
 * moves the index, or updates the local currentForm and sends the same choice to the server in a
 * PacketFormCheat.
 */
package net.syvatro.witchery.client.gui.medallion

import net.minecraft.client.Minecraft
import net.minecraft.client.entity.AbstractClientPlayer
import net.minecraft.client.gui.GuiButton
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.OpenGlHelper
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.client.renderer.entity.RenderPlayer
import net.minecraft.client.resources.I18n
import net.minecraft.entity.Entity
import net.minecraft.util.EnumHand
import net.minecraftforge.fml.common.registry.EntityRegistry
import net.syvatro.witchery.client.transformation.AlternateFormRenderingRegistry
import net.syvatro.witchery.network.WitcheryNetworkChannel
import net.syvatro.witchery.network.medallion.PacketFormCheat
import net.syvatro.witchery.transformation.AlternateForm
import net.syvatro.witchery.util.extension
class AlternateFormsMedallionEntry : CreativeMedallionEntry("forms") {
    /**
     * Ids run from id to id + 3, and the offset of each GuiMoveButton picks its action in
     * handleAction: 0 applies, -1 and 1 step, 2 resets. The flags are computed only here, so they
     * reflect formIndex as it was when the buttons were added.
     */
    override fun addButtons(id: Int, gui: GuiCreativeMedallion, x: Int, y: Int, add: (GuiButton) -> Unit) {
        val player = Minecraft.func_71410_x().field_71439_g
        val form = player.extension.currentForm

        // This button has an empty label and is enabled only when the selected form differs from
        // the one the player already has.
        add(GuiMoveButton(id, x + 46, y + 103, "", 0).apply {
            field_146124_l = form != formList[formIndex]
        })

        add(GuiMoveButton(id + 1, x + 16, y + 106, "<", -1).apply {
            field_146124_l = formIndex != 0
        })

        add(GuiMoveButton(id + 2, x + 128, y + 106, ">", 1).apply {
            field_146124_l = formIndex != formList.lastIndex
        })

        add(GuiMoveButton(id + 3, x + 16, y + 6, "Reset", 2, 35).apply {
            field_146124_l = form != null
        })
    }

    override fun draw(gui: GuiCreativeMedallion, mouseX: Int, mouseY: Int, xStart: Int, yStart: Int) {
        val mc = gui.field_146297_k

        mc.func_110434_K().func_110577_a(GuiCreativeMedallion.TEXTURE)

        // The !! cannot fail because formList keeps only forms with a base entity, but if that
        // list is empty, indexing throws.
        val entity = formList[formIndex].baseEntity!!
        val entry = EntityRegistry.getEntry(entity)

        // Render the player in the selected form
        GlStateManager.func_179142_g()
        GlStateManager.func_179094_E()
        GlStateManager.func_179109_b(xStart + 78.0f, yStart + 96f, 50f)
        GlStateManager.func_179152_a(-45f, 45f, 45f)
        GlStateManager.func_179114_b(180f, 0f, 0f, 1f)
        GlStateManager.func_179114_b(30f, 0f, 1f, 0f)
        GlStateManager.func_179114_b(135f, 0f, 1f, 0f)
        RenderHelper.func_74519_b()
        GlStateManager.func_179114_b(-135f, 0f, 1f, 0f)
        GlStateManager.func_179109_b(0f, 0f, 0f)
        val minecraft = Minecraft.func_71410_x()
        val rendermanager = minecraft.func_175598_ae()

        // This is called with false before the form is drawn and with true afterwards, so the
        // render manager is left set to true.
        rendermanager.func_178631_a(180f)
        rendermanager.func_178633_a(false)

        val renderer = AlternateFormRenderingRegistry.get(formList[formIndex])

        // The player is passed with its own RenderPlayer, so the form renderer draws the player's
        // model rather than the base entity.
        renderer.render(
                gui.field_146297_k.field_71439_g as AbstractClientPlayer,
                rendermanager.func_78713_a<Entity>(gui.field_146297_k.field_71439_g) as RenderPlayer,
                1f,
                true,
                true
        )

        rendermanager.func_178633_a(true)

        GlStateManager.func_179121_F()
        RenderHelper.func_74518_a()
        GlStateManager.func_179101_C()
        GlStateManager.func_179138_g(OpenGlHelper.field_77476_b)
        GlStateManager.func_179090_x()
        GlStateManager.func_179138_g(OpenGlHelper.field_77478_a)

        val fontRenderer = gui.field_146297_k.field_71466_p
        // A registry entry named "wolf" would give the key "entity.wolf.name", and an unregistered
        // entity gives "entity.generic.name".
        fontRenderer.func_78276_b(I18n.func_135052_a("entity.${entry?.name ?: "generic"}.name"), xStart + 73, yStart + 110, 0)
    }

    /**
     * Buttons that are not GuiMoveButton instances are ignored.
     */
    override fun handleAction(gui: GuiCreativeMedallion, button: GuiButton, hand: EnumHand) {
        if (button is GuiMoveButton) {
            val player = gui.field_146297_k.field_71439_g
            val params = player.extension

            // Offset 0 applies the selected form, 2 resets it, anything else moves the selection
            when (button.offset) {
                0 -> {
                    displayChangeEffect()
                    // The form is set locally first so the preview and the flags react at once,
                    // and the packet then carries that same value with the hand.
                    params.currentForm = formList[formIndex]

                    WitcheryNetworkChannel.sendToServer(
                            PacketFormCheat(
                                    hand,
                                    params.currentForm
                            )
                    )
                }

                2 -> {
                    displayChangeEffect()
                    params.currentForm = null

                    WitcheryNetworkChannel.sendToServer(
                            PacketFormCheat(
                                    hand,
                                    null
                            )
                    )
                }

                else -> formIndex += button.offset
            }
        }
    }

    companion object {
        /**
         * Built once when the class is first used, in registry iteration order.
         */
        private val formList = AlternateForm.REGISTRY.map { it.value }.filter { it.baseEntity != null }.toList()
        /**
         * Kept in the companion, so the selection is shared by every instance and survives
         * reopening the screen.
         */
        private var formIndex = 0
    }
    
    /**
     * Height is fixed at 20, and the width defaults to 20 (the Reset button passes 35).
     */
    private class GuiMoveButton(id: Int, x: Int, y: Int, text: String, val offset: Int, width: Int = 20) : GuiButton(id, x, y, width, 20, text)
}
