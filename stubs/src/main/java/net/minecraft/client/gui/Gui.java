// Stand-in for the host's API (written from the project's callers): net.minecraft.client.gui.Gui.
package net.minecraft.client.gui;

/** Base of screens and buttons; drawing is a renderer's work, so the draw calls do nothing. */
public class Gui {
    public static final net.minecraft.util.ResourceLocation OPTIONS_BACKGROUND = new net.minecraft.util.ResourceLocation("textures/gui/options_background.png");
    public static final net.minecraft.util.ResourceLocation ICONS = new net.minecraft.util.ResourceLocation("textures/gui/icons.png");
    protected float zLevel;

    public float getField_73735_i() { return zLevel; }
    public void setField_73735_i(float value) { zLevel = value; }

    /**
     * Empty in this stub, as are the other draw methods here apart from the two string ones,
     * unlike Minecraft, which actually draws the shapes and textures.
     */
    public static void drawRect(int left, int top, int right, int bottom, int color) {}
    protected void drawGradientRect(int left, int top, int right, int bottom, int startColor, int endColor) {}
    protected void drawHorizontalLine(int startX, int endX, int y, int color) {}
    protected void drawVerticalLine(int x, int startY, int endY, int color) {}
    public void drawCenteredString(FontRenderer font, String text, int x, int y, int color) {
        font.drawStringWithShadow(text, (float) (x - font.getStringWidth(text) / 2), (float) y, color);
    }
    public void drawString(FontRenderer font, String text, int x, int y, int color) {
        font.drawStringWithShadow(text, (float) x, (float) y, color);
    }
    public void drawTexturedModalRect(int x, int y, int textureX, int textureY, int width, int height) {
        func_73729_b(x, y, textureX, textureY, width, height);
    }
    public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height) {}
    public void drawTexturedModalRect(float x, float y, int minU, int minV, int maxU, int maxV) {}
    public static void drawModalRectWithCustomSizedTexture(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {}
    public static void drawScaledCustomSizeModalRect(int x, int y, float u, float v, int uWidth, int vHeight, int width, int height, float tileWidth, float tileHeight) {}
}
