// Stand-in for the host's API (written from the project's callers): mezz.jei.api.IJeiHelpers.
package mezz.jei.api;

import mezz.jei.api.ingredients.IIngredientBlacklist;
import mezz.jei.api.recipe.IStackHelper;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();

    IStackHelper getStackHelper();

    IIngredientBlacklist getIngredientBlacklist();
}
