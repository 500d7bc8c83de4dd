// Stand-in for the host's API (written from the project's callers): net.minecraft.client.gui.GuiErrorScreen.
package net.minecraft.client.gui;

public class GuiErrorScreen extends net.minecraft.client.gui.GuiScreen {
}
