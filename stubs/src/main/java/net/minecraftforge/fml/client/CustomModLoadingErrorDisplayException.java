// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.client.CustomModLoadingErrorDisplayException.
package net.minecraftforge.fml.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiErrorScreen;

/** A loading error that lays out and draws its own error screen. */
public abstract class CustomModLoadingErrorDisplayException extends EnhancedRuntimeException {
    public CustomModLoadingErrorDisplayException() {}

    public CustomModLoadingErrorDisplayException(String message, Throwable cause) { super(message, cause); }

    public abstract void initGui(GuiErrorScreen errorScreen, FontRenderer fontRenderer);

    public abstract void drawScreen(GuiErrorScreen errorScreen, FontRenderer fontRenderer, int mouseRelX, int mouseRelY, float tickTime);
}
