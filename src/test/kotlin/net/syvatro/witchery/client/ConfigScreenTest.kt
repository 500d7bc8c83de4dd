/*
 * Drives the mod's config screen as a player would. It builds the screen with the IModGuiFactory
 * class named in the mod's container, clicks list rows by working out their positions, and presses
 * Done twice to return to the parent. It then checks the switched setting through
 * WitcheryConfigOptions.
 */
package net.syvatro.witchery.client

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiScreen
import net.minecraft.client.resources.I18n
import net.minecraftforge.fml.client.IModGuiFactory
import net.minecraftforge.fml.common.Loader
import net.syvatro.witchery.client.gui.config.WitcheryGuiConfig
import net.syvatro.witchery.config.WitcheryConfigOptions
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ConfigScreenTest {
    /**
     * A getter, so every use reads the current Minecraft instance.
     */
    private val mc get() = Minecraft.getMinecraft()

    /** Lays the open screen out, then clicks the row of its list at the given index. */
    private fun clickRow(row: Int, x: Int) {
        val screen = mc.currentScreen as WitcheryGuiConfig
        // Drawing first lays the list out, so its top and row height are set before the click.
        screen.drawScreen(0, 0, 0f)
        // The click lands five pixels into the row, so row 1 is clicked at top + 5 + slotHeight.
        screen.list.mouseClicked(x, screen.list.top + 5 + row * screen.list.slotHeight, 0)
    }

    /**
     * The Done button is found by its localised label.
     */
    private fun done() = (mc.currentScreen as WitcheryGuiConfig).let { ClientFixture.click(it, it.buttonList.first { button -> button.displayString == I18n.format("gui.done") }) }

    @Test
    fun `a setting switched on the mod's config screen is saved and read when the screen is done`() {
        ClientFixture.join("configurer")
        val parent = object : GuiScreen() {}
        // The factory class is named by the mod's container and created by reflection.
        val factory = Class.forName(Loader.instance().indexedModList.getValue("witchery").guiClassName).newInstance() as IModGuiFactory
        mc.displayGuiScreen(factory.createConfigGui(parent))

        // The general category, then its second setting, the double fume filter chance
        clickRow(0, mc.currentScreen!!.width / 2)
        // Clicked one pixel to the right of the list's entryPosition.
        clickRow(1, (mc.currentScreen as WitcheryGuiConfig).list.entryPosition + 1)
        // The first Done leaves the category, and the second leaves the config screen for the
        // parent.
        done()
        done()

        assertSame(parent, mc.currentScreen)
        assertTrue(WitcheryConfigOptions.doubleFumeFilterChance)
    }
}
