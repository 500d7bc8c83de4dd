// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.client.config.GuiCheckBox.
package net.minecraftforge.fml.client.config;

public class GuiCheckBox extends net.minecraftforge.fml.client.config.GuiButtonExt {
}
