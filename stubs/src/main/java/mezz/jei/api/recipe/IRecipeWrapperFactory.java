// Stand-in for the host's API (written from the project's callers): mezz.jei.api.recipe.IRecipeWrapperFactory.
package mezz.jei.api.recipe;

/** Wraps recipes of one class. */
@FunctionalInterface
public interface IRecipeWrapperFactory<T> {
    IRecipeWrapper getRecipeWrapper(T recipe);
}
