// Stand-in for the host's API (written from the project's callers): mezz.jei.api.ingredients.VanillaTypes.
package mezz.jei.api.ingredients;

import net.minecraft.item.ItemStack;

public final class VanillaTypes {
    public static final IIngredientType<ItemStack> ITEM = () -> ItemStack.class;

    private VanillaTypes() {}
}
