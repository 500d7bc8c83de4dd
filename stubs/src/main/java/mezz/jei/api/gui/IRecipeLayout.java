// Stand-in for the host's API (written from the project's callers): mezz.jei.api.gui.IRecipeLayout.
package mezz.jei.api.gui;

/** The slots of one recipe as shown. */
public interface IRecipeLayout {
    IGuiItemStackGroup getItemStacks();
}
