/*
 * Builds one page of the creative medallion GUI with one row per entry in
 * TransformationType.REGISTRY: a checkbox that turns the transformation on or off, and one
 * numbered button for each level up to maxLevel. addButtons and draw walk the registry in the same
 * order with the same 42-pixel row step, so each label drawn by draw lines up with the controls
 * made for that row. Each checkbox keeps a list of its level buttons, and each level button points
 * back to its checkbox. handleAction reads that back-pointer, writes the new level straight into
 * the local player's extension and sends the same pair to the server.
 */
package net.syvatro.witchery.client.gui.medallion

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiButton
import net.minecraft.client.resources.I18n
import net.minecraft.util.EnumHand
import net.minecraftforge.fml.client.config.GuiCheckBox
import net.syvatro.witchery.network.WitcheryNetworkChannel
import net.syvatro.witchery.network.medallion.PacketTransformationCheat
import net.syvatro.witchery.transformation.TransformationType
import net.syvatro.witchery.util.extension
class TransformationsMedallionEntry : CreativeMedallionEntry("transformations") {
    override fun addButtons(id: Int, gui: GuiCreativeMedallion, x: Int, y: Int, add: (GuiButton) -> Unit) {
        var id = id
        // Row counter that addButtons and draw both use; each row sits 42 pixels below the one
        // before.
        var index = 0
        val player = Minecraft.func_71410_x().field_71439_g
        val playerEx = player.extension

        // Each transformation uses 1 + maxLevel ids: one for the checkbox, then one per level
        // button.
        for ((_, value) in TransformationType.REGISTRY) {
            val checkBox = TransformationCheckBox(
                id++,
                x + 8,
                y + 25 + 42 * index++,
                "",
                playerEx.transformations.containsKey(value) && playerEx.getTransformation(value).level > 0,
                value,
                mutableListOf()
            )

            var level = if (playerEx.transformations.containsKey(value) && playerEx.getTransformation(value).level > 0) playerEx.getTransformation(value).level else 0

            add(checkBox)
            var i = 1
            while (i <= value.maxLevel) {
                // index was already raised when the checkbox was made, so index - 1 is this row.
                // Five buttons fit on a line before wrapping: i = 1..5 give x+55 to x+139, and i =
                // 6 gives 34 + 126 - 105 = x+55 again, 21 pixels lower.
                val button = LevelSelectionButton(
                    id++,
                    x + 34 + i * 21 - i / 6 * 105,
                    8 + y + 42 * (index - 1) + i / 6 * 21,
                    20,
                    20,
                    Integer.toString(i),
                    i,
                    checkBox
                )
                // Only the other levels of an active transformation are clickable. For example, at
                // level 2 buttons 1 and 3 are enabled and button 2 is not; at level 0 every level
                // button is disabled.
                button.field_146124_l = level != 0 && level != i
                checkBox.levelButtons.add(button)
                add(button)
                i++
            }
        }
    }

    override fun draw(gui: GuiCreativeMedallion, mouseX: Int, mouseY: Int, xStart: Int, yStart: Int) {
        var index = 0

        for ((key) in TransformationType.REGISTRY) {
            // The translation key is built from the registry key's two parts, joined with dots
            // after "transformation.".
            gui.field_146297_k.field_71466_p.func_78276_b(I18n.func_135052_a("transformation." + key.func_110624_b() + '.' + key.func_110623_a()) + ": ", xStart + 5, 12 + yStart + 42 * index++, 0)
        }
    }

    private class TransformationCheckBox(
        buttonId: Int,
        x: Int,
        y: Int,
        displayString: String,
        isChecked: Boolean,
        val transformation: TransformationType<*>,
        val levelButtons: MutableList<GuiButton>
    ) : GuiCheckBox(buttonId, x, y, displayString, isChecked) {
        // A checked box stays clickable even while disabled, so it can still be cleared
        override fun func_146116_c(mc: Minecraft, mouseX: Int, mouseY: Int): Boolean {
            val wasEnabled = field_146124_l
            field_146124_l = wasEnabled || isChecked
            // Restoring the old flag inside also keeps the button's drawn enabled state unchanged
            // after the click test.
            return super.func_146116_c(mc, mouseX, mouseY).also {
                field_146124_l = wasEnabled
            }
        }
    }

    private class LevelSelectionButton(
        buttonId: Int,
        xPos: Int,
        yPos: Int,
        width: Int,
        height: Int,
        displayString: String,
        val level: Int,
        val checkBox: TransformationCheckBox
    ) : GuiButton(buttonId, xPos, yPos, width, height, displayString)

    override fun handleAction(gui: GuiCreativeMedallion, button: GuiButton, hand: EnumHand) {
        /**
         * Checking a box sets level 1 and clearing it sets level 0; a level button sets its own
         * level.
         */
        if (button is TransformationCheckBox) {
            displayChangeEffect()

            if (button.isChecked) {
                val player = gui.field_146297_k.field_71439_g
                val playerEx = player.extension

                playerEx.getTransformation(button.transformation).level = 1

                WitcheryNetworkChannel.sendToServer(PacketTransformationCheat(hand, Pair(button.transformation, 1)))
            } else {
                val player = gui.field_146297_k.field_71439_g
                val playerEx = player.extension

                playerEx.getTransformation(button.transformation).level = 0

                WitcheryNetworkChannel.sendToServer(PacketTransformationCheat(hand, Pair(button.transformation, 0)))
            }
        } else if (button is LevelSelectionButton) {
            displayChangeEffect()

            val player = gui.field_146297_k.field_71439_g
            val playerEx = player.extension

            // The local extension is changed at once, so the GUI shows the new level before the
            // server handles the packet.
            playerEx.getTransformation(button.checkBox.transformation).level = button.level

            WitcheryNetworkChannel.sendToServer(PacketTransformationCheat(hand, Pair(button.checkBox.transformation, button.level)))
        }
    }
}
