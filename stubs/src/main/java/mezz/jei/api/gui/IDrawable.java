// Stand-in for the host's API (written from the project's callers): mezz.jei.api.gui.IDrawable.
package mezz.jei.api.gui;

public interface IDrawable {
}
