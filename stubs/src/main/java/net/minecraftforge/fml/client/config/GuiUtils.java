// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.client.config.GuiUtils.
package net.minecraftforge.fml.client.config;

import java.util.List;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/** Drawing helpers (drawing does nothing); remembers the stack whose tooltip is being drawn. */
public class GuiUtils {
    private static ItemStack cachedTooltipStack = ItemStack.EMPTY;

    /**
     * These drawing helpers have empty bodies in this stub, so nothing is drawn; in Forge they
     * render the textures, gradients and hover text they are given.
     */
    public static void drawContinuousTexturedBox(ResourceLocation res, int x, int y, int u, int v, int width, int height, int textureWidth, int textureHeight,
                                                 int topBorder, int bottomBorder, int leftBorder, int rightBorder, float zLevel) {}

    public static void drawTexturedModalRect(int x, int y, int u, int v, int width, int height, float zLevel) {}

    public static void drawHoveringText(List<String> textLines, int mouseX, int mouseY, int screenWidth, int screenHeight, int maxTextWidth, FontRenderer font) {}

    public static void drawGradientRect(int zLevel, int left, int top, int right, int bottom, int startColor, int endColor) {}

    public static void preItemToolTip(ItemStack stack) { cachedTooltipStack = stack; }

    public static void postItemToolTip() { cachedTooltipStack = ItemStack.EMPTY; }

    public static ItemStack getCachedTooltipStack() { return cachedTooltipStack; }
}
