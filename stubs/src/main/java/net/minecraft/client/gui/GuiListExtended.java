// Stand-in for the host's API (written from the project's callers): net.minecraft.client.gui.GuiListExtended.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** A slot list whose slots are entries that draw and take clicks themselves. */
public abstract class GuiListExtended extends GuiSlot {
    public GuiListExtended(Minecraft mcIn, int widthIn, int heightIn, int topIn, int bottomIn, int slotHeightIn) {
        super(mcIn, widthIn, heightIn, topIn, bottomIn, slotHeightIn);
    }

    public abstract IGuiListEntry getListEntry(int index);

    @Override protected void elementClicked(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY) {}
    @Override protected boolean isSelected(int slotIndex) { return false; }
    @Override protected void drawBackground() {}

    /**
     * The host marks an entry as selected only when the mouse y is also inside the list's bounds.
     * Here it is chosen from the slot index under the mouse alone.
     */
    @Override
    protected void drawSlot(int slotIndex, int x, int y, int height, int mouseX, int mouseY, float partialTicks) {
        getListEntry(slotIndex).drawEntry(slotIndex, x, y, getListWidth(), height, mouseX, mouseY,
                getSlotIndexFromScreenCoords(mouseX, mouseY) == slotIndex, partialTicks);
    }

    @Override
    protected void updateItemPos(int slotIndex, int x, int y, float partialTicks) {
        getListEntry(slotIndex).updatePosition(slotIndex, x, y, partialTicks);
    }

    private int relativeX(int mouseX) { return mouseX - (left + width / 2 - getListWidth() / 2 + 2); }
    private int relativeY(int index, int mouseY) { return mouseY - top + (int) amountScrolled - 4 - index * slotHeight - headerPadding; }

    /** Passes the click to the entry under the mouse; true when it took it. */
    public boolean mouseClicked(int mouseX, int mouseY, int mouseEvent) {
        if (!isMouseYWithinSlotBounds(mouseY)) return false;
        int index = getSlotIndexFromScreenCoords(mouseX, mouseY);
        if (index >= 0 && getListEntry(index).mousePressed(index, mouseX, mouseY, mouseEvent, relativeX(mouseX), relativeY(index, mouseY))) {
            setEnabled(false);
            return true;
        }
        return false;
    }

    /** Tells every entry that the mouse was released. */
    public boolean mouseReleased(int mouseX, int mouseY, int mouseEvent) {
        for (int i = 0; i < getSize(); i++) {
            getListEntry(i).mouseReleased(i, mouseX, mouseY, mouseEvent, relativeX(mouseX), relativeY(i, mouseY));
        }
        setEnabled(true);
        return false;
    }

    /** One row of the list. */
    public interface IGuiListEntry {
        default void updatePosition(int slotIndex, int x, int y, float partialTicks) { func_192633_a(slotIndex, x, y, partialTicks); }
        default void func_192633_a(int slotIndex, int x, int y, float partialTicks) {}
        default void drawEntry(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected, float partialTicks) {
            func_192634_a(slotIndex, x, y, listWidth, slotHeight, mouseX, mouseY, isSelected, partialTicks);
        }
        default void func_192634_a(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected, float partialTicks) {}
        default boolean mousePressed(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY) {
            return func_148278_a(slotIndex, mouseX, mouseY, mouseEvent, relativeX, relativeY);
        }
        default boolean func_148278_a(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY) { return false; }
        default void mouseReleased(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY) {
            func_148277_b(slotIndex, x, y, mouseEvent, relativeX, relativeY);
        }
        default void func_148277_b(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY) {}
    }
}
