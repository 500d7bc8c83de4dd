// Stand-in for the host's API (written from the project's callers): mezz.jei.api.recipe.IRecipeWrapper.
package mezz.jei.api.recipe;

import mezz.jei.api.ingredients.IIngredients;

/** One recipe as JEI shows it. */
public interface IRecipeWrapper {
    void getIngredients(IIngredients ingredients);
}
