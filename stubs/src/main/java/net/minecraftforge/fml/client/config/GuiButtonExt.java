// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.client.config.GuiButtonExt.
package net.minecraftforge.fml.client.config;

public class GuiButtonExt extends net.minecraft.client.gui.GuiButton {
}
