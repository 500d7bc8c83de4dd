// Stand-in for the host's API (written from the project's callers): net.minecraft.client.gui.GuiListExtended.
package net.minecraft.client.gui;

public abstract class GuiListExtended extends net.minecraft.client.gui.GuiSlot {
    public static interface IGuiListEntry {
    }

}
