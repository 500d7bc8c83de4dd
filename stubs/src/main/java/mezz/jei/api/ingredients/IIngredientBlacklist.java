// Stand-in for the host's API (written from the project's callers): mezz.jei.api.ingredients.IIngredientBlacklist.
package mezz.jei.api.ingredients;

/** Ingredients hidden from the ingredient list. */
public interface IIngredientBlacklist {
    <V> void addIngredientToBlacklist(V ingredient);

    <V> void removeIngredientFromBlacklist(V ingredient);

    <V> boolean isIngredientBlacklisted(V ingredient);
}
