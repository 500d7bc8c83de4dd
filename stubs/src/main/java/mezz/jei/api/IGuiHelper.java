// Stand-in for the host's API (written from the project's callers): mezz.jei.api.IGuiHelper.
package mezz.jei.api;

import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IDrawableAnimated;
import mezz.jei.api.gui.IDrawableBuilder;
import mezz.jei.api.gui.IDrawableStatic;
import net.minecraft.util.ResourceLocation;

/** Makes drawables for recipe categories. */
public interface IGuiHelper {
    IDrawableBuilder drawableBuilder(ResourceLocation resourceLocation, int u, int v, int width, int height);

    IDrawableStatic createDrawable(ResourceLocation resourceLocation, int u, int v, int width, int height);

    IDrawableAnimated createAnimatedDrawable(IDrawableStatic drawable, int ticksPerCycle, IDrawableAnimated.StartDirection startDirection, boolean inverted);

    <V> IDrawable createDrawableIngredient(V ingredient);

    IDrawableStatic createBlankDrawable(int width, int height);
}
