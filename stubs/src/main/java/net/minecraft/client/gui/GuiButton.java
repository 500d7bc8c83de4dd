// Stand-in for the host's API (written from the project's callers): net.minecraft.client.gui.GuiButton.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** A button: keeps its place, size, text and state; drawing does nothing. */
public class GuiButton extends Gui {
    protected static final net.minecraft.util.ResourceLocation BUTTON_TEXTURES = new net.minecraft.util.ResourceLocation("textures/gui/widgets.png");
    protected static final net.minecraft.util.ResourceLocation field_146122_a = BUTTON_TEXTURES;
    public int width;
    public int height;
    public int x;
    public int y;
    public String displayString;
    public int id;
    public boolean enabled = true;
    public boolean visible = true;
    protected boolean hovered;
    public int packedFGColour;

    public GuiButton(int buttonId, int x, int y, String buttonText) {
        this(buttonId, x, y, 200, 20, buttonText);
    }

    public GuiButton(int buttonId, int x, int y, int widthIn, int heightIn, String buttonText) {
        this.id = buttonId;
        this.x = x;
        this.y = y;
        this.width = widthIn;
        this.height = heightIn;
        this.displayString = buttonText;
    }

    public int getField_146120_f() { return width; }
    public void setField_146120_f(int v) { width = v; }
    public int getField_146121_g() { return height; }
    public void setField_146121_g(int v) { height = v; }
    public int getField_146128_h() { return x; }
    public void setField_146128_h(int v) { x = v; }
    public int getField_146129_i() { return y; }
    public void setField_146129_i(int v) { y = v; }
    public String getField_146126_j() { return displayString; }
    public void setField_146126_j(String v) { displayString = v; }
    public int getField_146127_k() { return id; }
    public void setField_146127_k(int v) { id = v; }
    public boolean getField_146124_l() { return enabled; }
    public void setField_146124_l(boolean v) { enabled = v; }
    public boolean getField_146125_m() { return visible; }
    public void setField_146125_m(boolean v) { visible = v; }
    public boolean getField_146123_n() { return hovered; }
    public void setField_146123_n(boolean v) { hovered = v; }

    /** 0 when disabled, 2 when hovered, else 1. */
    protected int getHoverState(boolean mouseOver) { return func_146114_a(mouseOver); }
    protected int func_146114_a(boolean mouseOver) { return !enabled ? 0 : mouseOver ? 2 : 1; }

    public void drawButton(Minecraft mc, int mouseX, int mouseY, float partialTicks) { func_191745_a(mc, mouseX, mouseY, partialTicks); }
    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
        if (visible) {
            hovered = isInside(mouseX, mouseY);
            mouseDragged(mc, mouseX, mouseY);
        }
    }

    protected void mouseDragged(Minecraft mc, int mouseX, int mouseY) { func_146119_b(mc, mouseX, mouseY); }
    protected void func_146119_b(Minecraft mc, int mouseX, int mouseY) {}
    public void mouseReleased(int mouseX, int mouseY) { func_146118_a(mouseX, mouseY); }
    public void func_146118_a(int mouseX, int mouseY) {}

    /** True when the button is enabled, visible and under the mouse. */
    public boolean mousePressed(Minecraft mc, int mouseX, int mouseY) { return func_146116_c(mc, mouseX, mouseY); }
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) { return enabled && visible && isInside(mouseX, mouseY); }

    private boolean isInside(int mouseX, int mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public boolean isMouseOver() { return hovered; }
    public void drawButtonForegroundLayer(int mouseX, int mouseY) {}
    public void playPressSound(net.minecraft.client.audio.SoundHandler soundHandler) { func_146113_a(soundHandler); }
    /**
     * Plays no click, where the host plays the button-press sound through the handler.
     */
    public void func_146113_a(net.minecraft.client.audio.SoundHandler soundHandler) {}
    public int getButtonWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
}
