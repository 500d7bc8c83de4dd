// Stand-in for the host's API (written from the project's callers): net.minecraft.item.crafting.RecipeBookCloning.
package net.minecraft.item.crafting;

import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** Copies the written book in the grid onto every book beside it (kept by the grid). */
public class RecipeBookCloning extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
    private ItemStack findWritten(InventoryCrafting inv) {
        ItemStack written = ItemStack.EMPTY;
        int books = 0;
        for (int i = 0; i < inv.getSizeInventory(); ++i) {
            ItemStack stack = inv.getStackInSlot(i);
            if (stack.isEmpty()) continue;
            // The game counts book and quills as blanks, not plain books.
            if (stack.getItem() == Items.BOOK) books++;
            else if (stack.hasTagCompound() && stack.getTagCompound().hasKey("pages") && written.isEmpty()) written = stack;
            else return ItemStack.EMPTY;
        }
        return books > 0 ? written : ItemStack.EMPTY;
    }

    @Override public boolean matches(InventoryCrafting inv, World worldIn) { return !findWritten(inv).isEmpty(); }

    @Override public ItemStack getCraftingResult(InventoryCrafting inv) {
        ItemStack written = findWritten(inv);
        if (written.isEmpty()) return ItemStack.EMPTY;
        ItemStack copy = written.copy();
        // The game makes one copy per blank, with generation raised by one.
        copy.setCount(1);
        return copy;
    }

    @Override public ItemStack func_77571_b() { return ItemStack.EMPTY; }
    @Override public boolean func_192399_d() { return true; }
    @Override public boolean func_194133_a(int width, int height) { return width >= 3 && height >= 3; }
}
