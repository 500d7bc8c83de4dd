// Stand-in for the host's API (written from the project's callers): mezz.jei.api.recipe.wrapper.ICraftingRecipeWrapper.
package mezz.jei.api.recipe.wrapper;

public interface ICraftingRecipeWrapper extends mezz.jei.api.recipe.IRecipeWrapper {
}
