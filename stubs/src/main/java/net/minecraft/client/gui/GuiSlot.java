// Stand-in for the host's API (written from the project's callers): net.minecraft.client.gui.GuiSlot.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** A vertical list of equal-height slots between top and bottom, scrolled by amountScrolled; drawing does nothing. */
public abstract class GuiSlot {
    protected final Minecraft mc;
    public int width;
    public int height;
    public int top;
    public int bottom;
    public int right;
    public int left;
    public final int slotHeight;
    protected int headerPadding;
    protected float amountScrolled;
    protected int mouseX;
    protected int mouseY;
    protected boolean visible = true;
    protected boolean enabled = true;

    public GuiSlot(Minecraft mcIn, int width, int height, int topIn, int bottomIn, int slotHeightIn) {
        this.mc = mcIn;
        this.width = width;
        this.height = height;
        this.top = topIn;
        this.bottom = bottomIn;
        this.slotHeight = slotHeightIn;
        this.left = 0;
        this.right = width;
    }

    public int getField_148155_a() { return width; }
    public void setField_148155_a(int v) { width = v; }

    protected abstract int getSize();
    protected abstract void elementClicked(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY);
    protected abstract boolean isSelected(int slotIndex);
    protected abstract void drawBackground();
    protected abstract void drawSlot(int slotIndex, int x, int y, int height, int mouseX, int mouseY, float partialTicks);
    protected void updateItemPos(int entryId, int x, int y, float partialTicks) {}

    protected int getContentHeight() { return getSize() * slotHeight + headerPadding; }
    public int getListWidth() { return 220; }
    protected int getScrollBarX() { return func_148137_d(); }
    public int func_148137_d() { return width / 2 + 124; }
    public float getAmountScrolled() { return amountScrolled; }
    public void scrollBy(int amount) {
        amountScrolled = Math.max(0, Math.min(amountScrolled + amount, Math.max(0, getContentHeight() - (bottom - top - 4))));
    }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean getEnabled() { return enabled; }
    public boolean isMouseYWithinSlotBounds(int y) { return y >= top && y <= bottom; }
    public void setDimensions(int widthIn, int heightIn, int topIn, int bottomIn) {
        width = widthIn; height = heightIn; top = topIn; bottom = bottomIn; left = 0; right = widthIn;
    }

    /** The index of the slot under the point, or -1. */
    public int getSlotIndexFromScreenCoords(int posX, int posY) {
        int from = left + width / 2 - getListWidth() / 2;
        int to = left + width / 2 + getListWidth() / 2;
        int offset = posY - top - headerPadding + (int) amountScrolled - 4;
        int index = offset < 0 ? -1 : offset / slotHeight;
        return posX < getScrollBarX() && posX >= from && posX <= to && index >= 0 && index < getSize() ? index : -1;
    }

    /** Lays out each visible slot (updateItemPos, drawSlot); nothing is drawn. */
    public void drawScreen(int mouseXIn, int mouseYIn, float partialTicks) {
        if (!visible) return;
        mouseX = mouseXIn;
        mouseY = mouseYIn;
        drawBackground();
        int x = left + width / 2 - getListWidth() / 2 + 2;
        int y = top + 4 - (int) amountScrolled + headerPadding;
        for (int i = 0; i < getSize(); i++) {
            int slotY = y + i * slotHeight;
            updateItemPos(i, x, slotY, partialTicks);
            if (slotY + slotHeight >= top && slotY <= bottom) drawSlot(i, x, slotY, slotHeight - 4, mouseXIn, mouseYIn, partialTicks);
        }
    }

    /**
     * Empty in this stub, so the mouse wheel never scrolls and clicks never reach elementClicked;
     * Minecraft's version scrolls the list, drags the scroll bar and calls elementClicked,
     * flagging a double click.
     */
    public void handleMouseInput() {}
}
