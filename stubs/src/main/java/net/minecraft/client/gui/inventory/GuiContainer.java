// Stand-in for the host's API (written from the project's callers): net.minecraft.client.gui.inventory.GuiContainer.
package net.minecraft.client.gui.inventory;

public abstract class GuiContainer extends net.minecraft.client.gui.GuiScreen {
}
