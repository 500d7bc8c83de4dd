// Stand-in for the host's API (written from the project's callers): net.minecraft.client.gui.GuiSlot.
package net.minecraft.client.gui;

public abstract class GuiSlot {
}
