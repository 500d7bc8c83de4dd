// Stand-in for the host's API (written from the project's callers): mezz.jei.api.recipe.wrapper.IShapedCraftingRecipeWrapper.
package mezz.jei.api.recipe.wrapper;

/** A crafting recipe laid out in a width x height grid. */
public interface IShapedCraftingRecipeWrapper extends ICraftingRecipeWrapper {
    int getWidth();

    int getHeight();
}
