// Stand-in for the host's API (written from the project's callers): net.minecraft.client.gui.GuiSlider.
package net.minecraft.client.gui;

public class GuiSlider extends net.minecraft.client.gui.GuiButton {
    public static interface FormatHelper {
    }

}
