// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.client.config.HoverChecker.
package net.minecraftforge.fml.client.config;

import net.minecraft.client.gui.GuiButton;

/** Tells when the mouse has stayed over a button (or area) for the threshold in milliseconds. */
public class HoverChecker {
    private int top;
    private int bottom;
    private int left;
    private int right;
    private final int threshold;
    private GuiButton button;
    private long hoverStart = -1;

    public HoverChecker(int top, int bottom, int left, int right, int threshold) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
        this.threshold = threshold;
    }

    public HoverChecker(GuiButton button, int threshold) {
        this.button = button;
        this.threshold = threshold;
    }

    public void updateBounds(int top, int bottom, int left, int right) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }

    public boolean checkHover(int mouseX, int mouseY) { return checkHover(mouseX, mouseY, true); }

    public boolean checkHover(int mouseX, int mouseY, boolean canHover) {
        if (button != null) {
            top = button.y;
            bottom = button.y + button.height;
            left = button.x;
            right = button.x + button.width;
            canHover = canHover && button.visible;
        }
        if (canHover && hoverStart == -1 && mouseY >= top && mouseY <= bottom && mouseX >= left && mouseX <= right) {
            hoverStart = System.currentTimeMillis();
        } else if (!canHover || mouseY < top || mouseY > bottom || mouseX < left || mouseX > right) {
            resetHoverTimer();
        }
        return canHover && hoverStart != -1 && System.currentTimeMillis() - hoverStart >= threshold;
    }

    public void resetHoverTimer() { hoverStart = -1; }
}
