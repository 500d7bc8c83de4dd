// Stand-in for the host's API (written from the project's callers): net.minecraft.client.gui.ScaledResolution.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** The screen size divided by the GUI scale (the largest scale, up to the setting, that keeps 320x240). */
public class ScaledResolution {
    private final double scaledWidthD;
    private final double scaledHeightD;
    private final int scaledWidth;
    private final int scaledHeight;
    private final int scaleFactor;

    public ScaledResolution(Minecraft mc) {
        int width = mc.displayWidth;
        int height = mc.displayHeight;
        int guiScale = mc.gameSettings.guiScale;
        int scale = 1;
        while ((guiScale == 0 || scale < guiScale) && width / (scale + 1) >= 320 && height / (scale + 1) >= 240) {
            scale++;
        }
        this.scaleFactor = scale;
        this.scaledWidthD = (double) width / scale;
        this.scaledHeightD = (double) height / scale;
        this.scaledWidth = (int) Math.ceil(scaledWidthD);
        this.scaledHeight = (int) Math.ceil(scaledHeightD);
    }

    public int getScaledWidth() { return scaledWidth; }
    public int getScaledHeight() { return scaledHeight; }
    public double getScaledWidth_double() { return func_78327_c(); }
    public double func_78327_c() { return scaledWidthD; }
    public double getScaledHeight_double() { return func_78324_d(); }
    public double func_78324_d() { return scaledHeightD; }
    public int getScaleFactor() { return scaleFactor; }
}
