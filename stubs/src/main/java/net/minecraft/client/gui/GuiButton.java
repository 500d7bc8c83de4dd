// Stand-in for the host's API (written from the project's callers): net.minecraft.client.gui.GuiButton.
package net.minecraft.client.gui;

public class GuiButton extends net.minecraft.client.gui.Gui {
}
