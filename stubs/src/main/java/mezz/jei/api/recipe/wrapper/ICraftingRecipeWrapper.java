// Stand-in for the host's API (written from the project's callers): mezz.jei.api.recipe.wrapper.ICraftingRecipeWrapper.
package mezz.jei.api.recipe.wrapper;

/** A crafting-table recipe; shapeless unless it is also shaped. */
public interface ICraftingRecipeWrapper extends mezz.jei.api.recipe.IRecipeWrapper {
    default net.minecraft.util.ResourceLocation getRegistryName() { return null; }
}
