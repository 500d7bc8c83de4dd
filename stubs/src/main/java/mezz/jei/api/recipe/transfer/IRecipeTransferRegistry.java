// Stand-in for the host's API (written from the project's callers): mezz.jei.api.recipe.transfer.IRecipeTransferRegistry.
package mezz.jei.api.recipe.transfer;

import net.minecraft.inventory.Container;

/** Moves a recipe's ingredients from the player's inventory into a container's recipe slots. */
public interface IRecipeTransferRegistry {
    <C extends Container> void addRecipeTransferHandler(Class<C> containerClass, String recipeCategoryUid, int recipeSlotStart, int recipeSlotCount,
                                                        int inventorySlotStart, int inventorySlotCount);
}
