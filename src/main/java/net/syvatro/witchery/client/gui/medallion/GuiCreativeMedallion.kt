/*
 * Runs the creative medallion screen, with a column of tab buttons on the left and a 163 by 131
 * panel on the right that the selected tab fills. Every handled button press goes through
 * useButton. It either switches tabs, using the button ids 0 to TABS.size - 1, or passes the press
 * to the tab, and then rebuilds the whole layout. Dropdowns are opened, read and closed in
 * mouseClicked rather than through actionPerformed. The selected tab lives in the companion
 * object, so reopening the screen keeps it.
 */
package net.syvatro.witchery.client.gui.medallion

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiButton
import net.minecraft.client.gui.GuiScreen
import net.minecraft.client.gui.GuiTextField
import net.minecraft.client.resources.I18n
import net.minecraft.util.EnumHand
import net.minecraft.util.ResourceLocation

class GuiCreativeMedallion(private val hand: EnumHand) : GuiScreen() {
    val textBoxes = mutableListOf<GuiTextField>()

    override fun initGui() {
        super.initGui()

        // The 254 by 131 layout is centred. Tabs sit at i, and the panel at i + 91 takes the
        // remaining 163 pixels.
        val i = (this.width - 254) / 2
        val j = (this.height - 131) / 2
        var id = 0

        for (tab in TABS) {
            // Tab button ids match their index in TABS. The current tab's button is disabled.
            this.addButton(GuiButton(id, i, j + 4 + 22 * id, 90, 20, I18n.format("gui.medallion.button.${tab.name}"))).enabled = selectedTab != tab
            id++
        }

        textBoxes.clear()
        // Tab widgets get ids starting at TABS.size, so useButton routes them to the tab.
        selectedTab.addButtons(id, this, i + 91, j) { this.addButton(it) }
    }

    override fun drawScreen(mouseX: Int, mouseY: Int, partialTicks: Float) {
        mc.textureManager.bindTexture(TEXTURE)
        val i = (this.width - 254) / 2
        val j = (this.height - 131) / 2
        this.drawTexturedModalRect(i + 91, j, 0, 0, 163, 131)
        selectedTab.draw(this, mouseX, mouseY, i + 91, j)
        super.drawScreen(mouseX, mouseY, partialTicks)
    }

    override fun actionPerformed(button: GuiButton) {
        if (button is GuiDropdownSelector<*>) {
            // Dropdown selection is handled in checkDropdown instead.
            return
        }

        super.actionPerformed(button)
        useButton(button)
    }

    override fun keyTyped(typedChar: Char, keyCode: Int) {
        for (it in textBoxes) {
            it.textboxKeyTyped(typedChar, keyCode)

            if (it.text.length > 64) {
                // Caps each box at 64 characters by deleting the character just typed before the
                // cursor.
                it.deleteFromCursor(-1)
            }
        }
        super.keyTyped(typedChar, keyCode)
    }

    override fun mouseClicked(mouseX: Int, mouseY: Int, mouseButton: Int) {
        if (mouseButton == 0) {
            // Dropdowns are checked before the normal button handling. Text boxes then receive the
            // click so focus follows it.
            checkDropdown(mouseX, mouseY)

            super.mouseClicked(mouseX, mouseY, mouseButton)


            for (it in textBoxes) {
                it.mouseClicked(mouseX, mouseY, mouseButton)
            }

            return
        }
        super.mouseClicked(mouseX, mouseY, mouseButton)
    }

    private fun checkDropdown(mouseX: Int, mouseY: Int) {
        val useQueue = mutableListOf<GuiButton>()

        for (button in this.buttonList) {
            if (button is GuiDropdownSelector<*>) {
                if (button.open) {
                    // Rows are drawn h - 2 apart, each showing from 1 below its top. With h = 12,
                    // clicks from y + 13 up to y + 20 pick "none", and a click at y + 21 gives
                    // (21 - 1) / 10 - 2 = 0, the first entry. Any click closes an open dropdown.
                    if (button.mousePressed(mc, mouseX, mouseY) && mouseY >= button.y + button.height + 1) {
                        if (mouseY < button.y + 1 + (button.height - 2) * 2) {
                            button.selected = null
                        } else {
                            (button as GuiDropdownSelector<Any?>).selected = button.getSelection((mouseY - (button.y + 1)) / (button.height - 2) - 2)
                        }
                        useQueue += button
                    }
                    // Any click closes an open dropdown; a click on a closed one opens it.
                    button.open = false
                } else if (button.mousePressed(mc, mouseX, mouseY)) {
                    button.open = true
                }
            }
        }

        // Uses are deferred until the loop ends because useButton clears buttonList while it is
        // being iterated.
        useQueue.forEach { useButton(it) }
    }

    private fun useButton(button: GuiButton) {
        val size = TABS.size
        val id = button.id
        if (0 > id || size <= id) {
            selectedTab.handleAction(this, button, hand)
        } else {
            selectedTab = TABS[button.id]
        }

        // The screen is rebuilt from scratch so every widget reflects the new state.
        this.buttonList.clear()

        this.initGui()
    }

    companion object {
        @JvmField
        val TABS: List<CreativeMedallionEntry> = mutableListOf(TransformationsMedallionEntry(), InfusionsMedallionEntry(), AlternateFormsMedallionEntry(), FamiliarMedallionEntry())
        /**
         * This is shared by all screen instances, and it starts at the first tab.
         */
        private var selectedTab = TABS[0]
        internal val TEXTURE = ResourceLocation("witchery", "textures/gui/creative_medallion.png")
    }
}
