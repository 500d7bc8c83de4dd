/*
 * Draws the oven's fuel flame from fields 0 and 1 and its cooking arrow from fields 2 and 3, both
 * over the shared device background.
 */
package net.syvatro.witchery.client.gui.inventory

import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.block.entity.TileEntityWitchesOven
import net.syvatro.witchery.inventory.ContainerWitchesOven

/**
 * The witches' oven's screen: the flame shows the fuel left (fields 0 and 1), the arrow the
 * cooking (fields 2 and 3).
 */
class GuiWitchesOven(container: ContainerWitchesOven) : GuiDevice<TileEntityWitchesOven>(container, TEXTURE) {
    override fun drawProgress(left: Int, top: Int) {
        if (tile.getField(0) > 0) {
            // A total of 0 falls back to 200; example: 100 of 200 gives 100 * 13 / 200 = 6 pixels.
            val flame = scaled(tile.getField(0), tile.getField(1).takeIf { it > 0 } ?: 200, 13)
            // The y offset of 12 - flame keeps the flame's bottom fixed, so it shrinks downward as
            // fuel runs out.
            drawTexturedModalRect(left + 56, top + 36 + 12 - flame, 176, 12 - flame, 14, flame + 1)
        }

        val arrow = scaled(tile.getField(2), tile.getField(3), 24)
        // The +1 keeps one column of the arrow drawn even at zero progress.
        drawTexturedModalRect(left + 79, top + 34, 176, 14, arrow + 1, 16)
    }

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/gui/witches_oven.png")
    }
}
