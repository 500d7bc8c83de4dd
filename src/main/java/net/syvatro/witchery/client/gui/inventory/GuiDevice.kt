package net.syvatro.witchery.client.gui.inventory

import net.minecraft.client.gui.inventory.GuiContainer
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.resources.I18n
import net.minecraft.inventory.IInventory
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.inventory.ContainerDevice

/**
 * The shared part of the device screens: the background texture under the slots, the device's
 * name above them and "Inventory" above the player's slots.
 */
abstract class GuiDevice<T : IInventory>(val container: ContainerDevice<T>, private val texture: ResourceLocation) : GuiContainer(container) {
    protected val tile: T
        get() = container.tile

    override fun drawScreen(mouseX: Int, mouseY: Int, partialTicks: Float) {
        drawDefaultBackground()
        super.drawScreen(mouseX, mouseY, partialTicks)
        renderHoveredToolTip(mouseX, mouseY)
    }

    override fun drawGuiContainerForegroundLayer(mouseX: Int, mouseY: Int) {
        val name = tile.func_145748_c_().unformattedText
        fontRenderer.drawString(name, xSize / 2 - fontRenderer.getStringWidth(name) / 2, 6, 0x404040)
        fontRenderer.drawString(I18n.format("container.inventory"), 8, ySize - 96 + 2, 0x404040)
    }

    override fun drawGuiContainerBackgroundLayer(partialTicks: Float, mouseX: Int, mouseY: Int) {
        GlStateManager.color(1f, 1f, 1f, 1f)
        mc.textureManager.bindTexture(texture)
        drawTexturedModalRect(guiLeft, guiTop, 0, 0, xSize, ySize)
        drawProgress(guiLeft, guiTop)
    }

    /**
     * Draws the device's progress bars over the background, at the screen's top left corner.
     */
    protected open fun drawProgress(left: Int, top: Int) {
    }

    /**
     * How much of a bar of the given length a value shows out of a total; none for a total of 0.
     */
    protected fun scaled(value: Int, total: Int, length: Int) = if (total <= 0) 0 else value * length / total
}
