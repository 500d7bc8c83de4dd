// Stand-in for the host's API (written from the project's callers): net.minecraft.client.gui.GuiScreen.
package net.minecraft.client.gui;

public abstract class GuiScreen extends net.minecraft.client.gui.Gui {
}
