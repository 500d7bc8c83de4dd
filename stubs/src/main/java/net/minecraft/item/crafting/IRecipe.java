// Stand-in for the host's API (written from the project's callers): net.minecraft.item.crafting.IRecipe.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

/**
 * A crafting recipe. canFit and getRecipeOutput are implemented under either name by the
 * project's recipes, so each name of those two defaults to the other; an implementation gives one.
 */
public interface IRecipe extends net.minecraftforge.registries.IForgeRegistryEntry<IRecipe> {
    boolean matches(InventoryCrafting inv, World worldIn);
    ItemStack getCraftingResult(InventoryCrafting inv);

    default boolean func_194133_a(int width, int height) { return canFit(width, height); }
    default boolean canFit(int width, int height) { return func_194133_a(width, height); }
    default ItemStack func_77571_b() { return getRecipeOutput(); }
    default ItemStack getRecipeOutput() { return func_77571_b(); }

    /** What each slot leaves behind: the container item of its stack. */
    default NonNullList<ItemStack> func_179532_b(InventoryCrafting inv) {
        NonNullList<ItemStack> list = NonNullList.withSize(inv.getSizeInventory(), ItemStack.EMPTY);
        for (int i = 0; i < list.size(); ++i) {
            ItemStack stack = inv.getStackInSlot(i);
            if (!stack.isEmpty() && stack.getItem().hasContainerItem(stack)) list.set(i, stack.getItem().getContainerItem(stack));
        }
        return list;
    }
    default NonNullList<ItemStack> getRemainingItems(InventoryCrafting inv) { return func_179532_b(inv); }
    default NonNullList<Ingredient> func_192400_c() { return NonNullList.create(); }
    default NonNullList<Ingredient> getIngredients() { return func_192400_c(); }
    default boolean func_192399_d() { return false; }
    default boolean isDynamic() { return func_192399_d(); }
    default boolean isHidden() { return isDynamic(); }
    default String func_193358_e() { return ""; }
    default String getGroup() { return func_193358_e(); }
}
