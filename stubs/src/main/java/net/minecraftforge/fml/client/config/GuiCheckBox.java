// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.client.config.GuiCheckBox.
package net.minecraftforge.fml.client.config;

import net.minecraft.client.Minecraft;

/** A check box with a label after it: pressing it toggles it. */
public class GuiCheckBox extends GuiButtonExt {
    private boolean isChecked;
    private final int boxWidth = 11;

    public GuiCheckBox(int id, int xPos, int yPos, String displayString, boolean isChecked) {
        super(id, xPos, yPos, displayString);
        this.isChecked = isChecked;
        this.height = boxWidth;
        this.width = boxWidth + 2 + Minecraft.getMinecraft().fontRenderer.getStringWidth(displayString);
    }

    @Override
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        if (super.func_146116_c(mc, mouseX, mouseY)) {
            isChecked = !isChecked;
            return true;
        }
        return false;
    }

    public boolean isChecked() { return isChecked; }
    public void setIsChecked(boolean isChecked) { this.isChecked = isChecked; }
}
