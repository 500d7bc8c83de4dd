package net.syvatro.witchery.client.gui.inventory

import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.block.entity.TileEntitySpinningWheel
import net.syvatro.witchery.inventory.ContainerSpinningWheel

/**
 * The spinning wheel's screen: the arrow fills with the spinning (field 0), and the power mark
 * shows while the wheel draws power from an altar (field 1).
 */
class GuiSpinningWheel(container: ContainerSpinningWheel) : GuiDevice<TileEntitySpinningWheel>(container, TEXTURE) {
    override fun drawProgress(left: Int, top: Int) {
        val arrow = scaled(tile.getField(0), tile.totalCookTime, 24)
        drawTexturedModalRect(left + 79, top + 34, 176, 14, arrow + 1, 16)

        if (tile.getField(1) > 0) {
            drawTexturedModalRect(left + 58, top + 36, 176, 0, 14, 14)
        }
    }

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/gui/spinning_wheel.png")
    }
}
