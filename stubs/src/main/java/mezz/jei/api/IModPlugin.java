// Stand-in for the host's API (written from the project's callers): mezz.jei.api.IModPlugin.
package mezz.jei.api;

import mezz.jei.api.recipe.IRecipeCategoryRegistration;

/** A mod's plugin: JEI asks it for its recipe categories, then for its recipes and other registrations. */
public interface IModPlugin {
    default void registerCategories(IRecipeCategoryRegistration registry) {}

    default void register(IModRegistry registry) {}
}
