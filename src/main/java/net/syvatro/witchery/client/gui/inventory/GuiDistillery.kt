/*
 * Draws the distillery's progress arrow, scaling field 0 against DISTILL_TICKS to at most 37
 * pixels wide.
 */
package net.syvatro.witchery.client.gui.inventory

import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.block.entity.TileEntityDistillery
import net.syvatro.witchery.inventory.ContainerDistillery

/**
 * The distillery's screen: the distilling arrow fills as field 0 (the cook time) grows.
 */
class GuiDistillery(container: ContainerDistillery) : GuiDevice<TileEntityDistillery>(container, TEXTURE) {
    override fun drawProgress(left: Int, top: Int) {
        // Integer scaling: half of DISTILL_TICKS gives 37 / 2 = 18 pixels.
        val progress = scaled(tile.getField(0), TileEntityDistillery.DISTILL_TICKS, 37)

        // At zero nothing is drawn, so the background stays unfilled.
        if (progress > 0) {
            drawTexturedModalRect(left + 63, top + 16, 176, 0, progress, 34)
        }
    }

    companion object {
        val TEXTURE = ResourceLocation("witchery", "textures/gui/distillery.png")
    }
}
