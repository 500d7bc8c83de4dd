// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.client.config.GuiMessageDialog.
package net.minecraftforge.fml.client.config;

public class GuiMessageDialog extends net.minecraft.client.gui.GuiScreen {
}
