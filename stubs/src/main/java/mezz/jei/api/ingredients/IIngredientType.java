// Stand-in for the host's API (written from the project's callers): mezz.jei.api.ingredients.IIngredientType.
package mezz.jei.api.ingredients;

/** A kind of ingredient (items, fluids, ...). */
public interface IIngredientType<T> {
    Class<? extends T> getIngredientClass();
}
