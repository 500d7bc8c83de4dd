// Stand-in for the host's API (written from the project's callers): mezz.jei.api.gui.IGuiItemStackGroup.
package mezz.jei.api.gui;

import mezz.jei.api.ingredients.IIngredients;
import net.minecraft.item.ItemStack;

/** The item slots of a recipe layout: placed by index, then filled from the recipe's ingredients in index order. */
public interface IGuiItemStackGroup {
    void init(int slotIndex, boolean input, int xPosition, int yPosition);

    void set(int slotIndex, ItemStack itemStack);

    void set(IIngredients ingredients);
}
