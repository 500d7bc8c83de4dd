// Stand-in for the host's API (written from the project's callers): mezz.jei.api.ingredients.IIngredients.
package mezz.jei.api.ingredients;

public interface IIngredients {
}
