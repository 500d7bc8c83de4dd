// Stand-in for the host's API (written from the project's callers): mezz.jei.api.recipe.wrapper.IShapedCraftingRecipeWrapper.
package mezz.jei.api.recipe.wrapper;

public interface IShapedCraftingRecipeWrapper extends mezz.jei.api.recipe.wrapper.ICraftingRecipeWrapper {
}
