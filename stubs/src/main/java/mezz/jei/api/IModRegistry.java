// Stand-in for the host's API (written from the project's callers): mezz.jei.api.IModRegistry.
package mezz.jei.api;

import java.util.Collection;
import mezz.jei.api.recipe.IRecipeWrapperFactory;
import mezz.jei.api.recipe.transfer.IRecipeTransferRegistry;

/** What a plugin registers: recipes by category, wrapper factories by recipe class, click areas and transfer handlers. */
public interface IModRegistry {
    IJeiHelpers getJeiHelpers();

    void addRecipes(Collection<?> recipes, String recipeCategoryUid);

    <T> void handleRecipes(Class<T> recipeClass, IRecipeWrapperFactory<T> factory, String recipeCategoryUid);

    void addRecipeClickArea(Class<? extends net.minecraft.client.gui.inventory.GuiContainer> guiContainerClass, int xPos, int yPos, int width, int height, String... recipeCategoryUids);

    void addRecipeCatalyst(Object catalystIngredient, String... recipeCategoryUids);

    IRecipeTransferRegistry getRecipeTransferRegistry();
}
