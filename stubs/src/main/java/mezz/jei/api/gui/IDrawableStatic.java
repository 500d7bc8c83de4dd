// Stand-in for the host's API (written from the project's callers): mezz.jei.api.gui.IDrawableStatic.
package mezz.jei.api.gui;

import net.minecraft.client.Minecraft;

/** A drawable that can be drawn with parts masked off. */
public interface IDrawableStatic extends IDrawable {
    void draw(Minecraft minecraft, int xOffset, int yOffset, int maskTop, int maskBottom, int maskLeft, int maskRight);
}
