// Stand-in for the host's API (written from the project's callers): net.minecraft.client.gui.inventory.GuiContainer.
package net.minecraft.client.gui.inventory;

import net.minecraft.inventory.Container;

/** A screen over a container: centred in xSize x ySize; draws background then foreground layers (both no-ops here). */
public abstract class GuiContainer extends net.minecraft.client.gui.GuiScreen {
    public Container inventorySlots;
    protected int xSize = 176;
    protected int ySize = 166;
    protected int guiLeft;
    protected int guiTop;

    public GuiContainer(Container inventorySlotsIn) {
        this.inventorySlots = inventorySlotsIn;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        guiLeft = (width - xSize) / 2;
        guiTop = (height - ySize) / 2;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        drawGuiContainerForegroundLayer(mouseX, mouseY);
    }

    /**
     * Empty here, so no tooltip is shown; Minecraft's version draws the tooltip of the item in the
     * hovered slot.
     */
    protected void renderHoveredToolTip(int mouseX, int mouseY) {}
    protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY) {}
    protected abstract void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY);

    public int getGuiLeft() { return guiLeft; }
    public int getGuiTop() { return guiTop; }
    public int getXSize() { return xSize; }
    public int getYSize() { return ySize; }

    @Override
    public boolean doesGuiPauseGame() { return false; }
}
