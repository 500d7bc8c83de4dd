// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.client.config.GuiButtonExt.
package net.minecraftforge.fml.client.config;

import net.minecraft.client.gui.GuiButton;

/** A button drawn from a stretchable texture (drawing does nothing here). */
public class GuiButtonExt extends GuiButton {
    public GuiButtonExt(int id, int xPos, int yPos, String displayString) {
        super(id, xPos, yPos, displayString);
    }

    public GuiButtonExt(int id, int xPos, int yPos, int width, int height, String displayString) {
        super(id, xPos, yPos, width, height, displayString);
    }
}
