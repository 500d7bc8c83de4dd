// Stand-in for the host's API (written from the project's callers): mezz.jei.api.recipe.IStackHelper.
package mezz.jei.api.recipe;

import java.util.List;
import net.minecraft.item.ItemStack;

public interface IStackHelper {
    /** One list of alternative stacks per input (a stack, an Ingredient, or an iterable of them). */
    List<List<ItemStack>> expandRecipeItemStackInputs(List<?> inputs);
}
