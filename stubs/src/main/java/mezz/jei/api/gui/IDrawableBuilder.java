// Stand-in for the host's API (written from the project's callers): mezz.jei.api.gui.IDrawableBuilder.
package mezz.jei.api.gui;

/** Builds a drawable from a region of a texture. */
public interface IDrawableBuilder {
    IDrawableBuilder setTextureSize(int width, int height);

    IDrawableBuilder addPadding(int paddingTop, int paddingBottom, int paddingLeft, int paddingRight);

    IDrawableStatic build();

    IDrawableAnimated buildAnimated(int ticksPerCycle, IDrawableAnimated.StartDirection startDirection, boolean inverted);
}
