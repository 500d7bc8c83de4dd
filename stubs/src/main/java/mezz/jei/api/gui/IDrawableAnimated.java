// Stand-in for the host's API (written from the project's callers): mezz.jei.api.gui.IDrawableAnimated.
package mezz.jei.api.gui;

/** A drawable revealed over time from one side. */
public interface IDrawableAnimated extends IDrawable {
    enum StartDirection {
        TOP, BOTTOM, LEFT, RIGHT
    }
}
