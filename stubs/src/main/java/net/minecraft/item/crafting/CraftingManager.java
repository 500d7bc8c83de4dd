// Stand-in for the host's API (written from the project's callers): net.minecraft.item.crafting.CraftingManager.
package net.minecraft.item.crafting;

import javax.annotation.Nullable;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** Finds the crafting recipe of the registry (ForgeRegistries.RECIPES) that a crafting grid matches. */
public class CraftingManager {
    @Nullable
    public static IRecipe findMatchingRecipe(InventoryCrafting craftMatrix, World worldIn) {
        for (IRecipe recipe : ForgeRegistries.RECIPES) if (recipe.matches(craftMatrix, worldIn)) return recipe;
        return null;
    }

    public static ItemStack findMatchingResult(InventoryCrafting craftMatrix, World worldIn) {
        IRecipe recipe = findMatchingRecipe(craftMatrix, worldIn);
        return recipe == null ? ItemStack.EMPTY : recipe.getCraftingResult(craftMatrix);
    }

    /** What the grid leaves behind after crafting: the recipe's remainders, or each slot's container item. */
    public static NonNullList<ItemStack> getRemainingItems(InventoryCrafting craftMatrix, World worldIn) {
        IRecipe recipe = findMatchingRecipe(craftMatrix, worldIn);
        if (recipe != null) return recipe.getRemainingItems(craftMatrix);
        NonNullList<ItemStack> list = NonNullList.withSize(craftMatrix.getSizeInventory(), ItemStack.EMPTY);
        for (int i = 0; i < list.size(); ++i) list.set(i, ForgeHooks.getContainerItem(craftMatrix.getStackInSlot(i)));
        return list;
    }
}
