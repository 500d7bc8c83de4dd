// Stand-in for the host's API (written from the project's callers): mezz.jei.api.gui.IDrawableAnimated.
package mezz.jei.api.gui;

public interface IDrawableAnimated extends mezz.jei.api.gui.IDrawable {
}
