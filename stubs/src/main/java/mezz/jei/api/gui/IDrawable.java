// Stand-in for the host's API (written from the project's callers): mezz.jei.api.gui.IDrawable.
package mezz.jei.api.gui;

import net.minecraft.client.Minecraft;

/** Something of a fixed size that can be drawn at an offset. */
public interface IDrawable {
    int getWidth();

    int getHeight();

    default void draw(Minecraft minecraft) { draw(minecraft, 0, 0); }

    void draw(Minecraft minecraft, int xOffset, int yOffset);
}
