/*
 * Builds the familiar tab of the creative medallion screen, where a player picks a familiar's
 * entity type, dye colour, name and summoned state. addButtons rebuilds the swatches, type
 * dropdown, summon button and name box from the player's current familiar each time the screen is
 * laid out. handleAction first changes the local familiar, then sends a matching packet to the
 * server carrying the hand and any pending name change. Afterwards it copies the typed name into
 * the familiar's data. The text box is shared state: familiarName and getNameChange read it
 * between layouts.
 */
package net.syvatro.witchery.client.gui.medallion

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiButton
import net.minecraft.client.gui.GuiTextField
import net.minecraft.client.resources.I18n
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.EnumDyeColor
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.EnumHand
import net.minecraftforge.fml.common.registry.EntityRegistry
import net.syvatro.witchery.entity.familiar.FamiliarInstance
import net.syvatro.witchery.entity.familiar.FamiliarType
import net.syvatro.witchery.network.WitcheryNetworkChannel
import net.syvatro.witchery.network.medallion.PacketChooseFamiliar
import net.syvatro.witchery.network.medallion.PacketColorFamiliar
import net.syvatro.witchery.network.medallion.PacketSummonFamiliar
import net.syvatro.witchery.entity.familiar.getFamiliarName
import net.syvatro.witchery.util.extension
class FamiliarMedallionEntry : CreativeMedallionEntry("familiar") {
    /**
     * Replaced on every addButtons call; it stays null until the first layout.
     */
    private var textBox: GuiTextField? = null

    /**
     * Falls back to "Familiar" before any text box exists.
     */
    private val familiarName: String
        get() = if (textBox == null) "Familiar" else textBox!!.text

    override fun addButtons(id: Int, gui: GuiCreativeMedallion, x: Int, y: Int, add: (GuiButton) -> Unit) {
        var idCounter = id
        val player = Minecraft.getMinecraft().player
        val familiar = player.extension.familiar

        // Sixteen dye swatches laid out in two rows of eight
        for (i in 0..15) {
            val yOffset = i / 8
            // Both rows start at x + 87. For i = 0 the x is x + 15 + 72, and for i = 8 it is x +
            // 15 + 72 - 0. The rows sit at y + 22 and y + 31, nine pixels apart.
            val selector = GuiColorSelector(idCounter++, x + 15 + i * 9 - 72 * (yOffset - 1), y + 22 + yOffset * 9, EnumDyeColor.byMetadata(i))
            selector.enabled = familiar != null
            // At most one swatch is highlighted: the one matching the familiar's colour, and none
            // when there is no familiar.
            selector.selected = selector.enabled && selector.color == familiar?.color
            add(selector)
        }

        val list = FamiliarType.REGISTRY.map {
            // Each entry pairs a localised display name with the registry key, which is an entity
            // class. The name key falls back to "generic" when Forge has no entry for the class.
            Pair(I18n.format("entity.${EntityRegistry.getEntry(it.key)?.name ?: "generic"}.name"), it.key)
        }

        // Preselects the familiar's entity type; it shows no selection when there is no familiar.
        add(GuiDropdownSelector(idCounter++, x + 86, y + 4, 36, 12, list)
                .also { it.selected = familiar?.entityType }
        )

        // The label key switches between dismiss and summon from the current state. The button is
        // disabled while there is no familiar.
        add(GuiSummonButton(idCounter++, x + 99, y + 107, if (familiar?.isSummoned == true) "dismiss" else "summon").also { it.enabled = familiar != null })

        textBox = GuiTextField(idCounter, Minecraft.getMinecraft().fontRenderer, x + 87, y + 47, 70, 12).also {
            it.isFocused = true
            it.text = if (familiar == null) "" else
                player.getFamiliarName()?.let { if (it.isEmpty()) "Familiar" else player.getFamiliarName() } ?: "Familiar"
            // Registering the box lets the screen forward key presses and clicks to it.
            gui.textBoxes += it
        }
    }

    override fun draw(gui: GuiCreativeMedallion, mouseX: Int, mouseY: Int, xStart: Int, yStart: Int) {
        // The labels line up with the dropdown at y + 4, the swatches at y + 22 and the name box
        // at y + 47.
        gui.mc.fontRenderer.drawString(I18n.format("gui.medallion.text.type") + ": ", xStart + 5, yStart + 5, 0)
        gui.mc.fontRenderer.drawString(I18n.format("gui.medallion.text.color") + ": ", xStart + 5, yStart + 26, 0)
        gui.mc.fontRenderer.drawString(I18n.format("gui.medallion.text.name") + ": ", xStart + 5, yStart + 47, 0)
        textBox?.drawTextBox()
    }

    override fun handleAction(gui: GuiCreativeMedallion, button: GuiButton, hand: EnumHand) {
        val player = gui.mc.player
        val playerEx = player.extension

        when (button) {
            is GuiColorSelector -> {
                button.selected = !button.selected
                // Clicking the highlighted swatch clears it, which resets the colour to white.
                val color = if (button.selected) button.color else EnumDyeColor.WHITE

                if (playerEx.familiar?.color != color) {
                    playerEx.familiar?.color = color

                    WitcheryNetworkChannel.sendToServer(PacketColorFamiliar(hand, getNameChange(player), color))
                    displayChangeEffect()
                }
            }
            is GuiDropdownSelector<*> -> {
                // The name change is captured before the familiar is replaced.
                val selected = button.selected as Class<out EntityLivingBase>?
                val nameChange = getNameChange(player)

                if (selected == null) {
                    playerEx.familiar = null
                } else {
                    // A new familiar always starts white, carrying the typed name as CustomName.
                    playerEx.familiar = FamiliarInstance(FamiliarType.REGISTRY[selected]!!, selected, NBTTagCompound().also { it.setString("CustomName", familiarName) }, EnumDyeColor.WHITE, false)
                }

                WitcheryNetworkChannel.sendToServer(PacketChooseFamiliar(hand, nameChange, if (selected == null) null else FamiliarType.REGISTRY[selected]))
                displayChangeEffect()
            }
            is GuiSummonButton -> {
                // A missing familiar counts as not summoned, so the packet then reports false.
                playerEx.familiar?.isSummoned = !(playerEx.familiar?.isSummoned ?: false)

                WitcheryNetworkChannel.sendToServer(PacketSummonFamiliar(hand, getNameChange(player), playerEx.familiar?.isSummoned ?: false))
                displayChangeEffect()
            }
        }

        // Runs after every action, so a typed name reaches the local familiar even when the action
        // sent no packet.
        getNameChange(player)?.also { playerEx.familiar?.data?.setString("CustomName", it) }
    }

    // The typed name, or null when it matches the familiar's current name
    private fun getNameChange(player: EntityPlayer): String? =
        if (player.getFamiliarName() == familiarName) {
            null
        } else {
            familiarName
        }


    /**
     * Fixed at 60 by 20; the label is localised from "gui.medallion.text." plus the given key.
     */
    private class GuiSummonButton(id: Int, x: Int, y: Int, text: String) : GuiButton(id, x, y, 60, 20, I18n.format("gui.medallion.text.$text"))
}
