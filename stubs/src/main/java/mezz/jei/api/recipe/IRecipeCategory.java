// Stand-in for the host's API (written from the project's callers): mezz.jei.api.recipe.IRecipeCategory.
package mezz.jei.api.recipe;

public interface IRecipeCategory<T extends mezz.jei.api.recipe.IRecipeWrapper> {
}
