// Stand-in for the host's API (written from the project's callers): net.minecraft.item.crafting.ShapelessRecipes.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.common.util.RecipeMatcher;

/** Matches when the grid's stacks pair one-to-one with the ingredients, in any place. */
public class ShapelessRecipes extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
    private final ItemStack recipeOutput;
    public final NonNullList<Ingredient> recipeItems;
    public final NonNullList<Ingredient> field_77579_b;
    private final String group;

    public ShapelessRecipes(String group, ItemStack output, NonNullList<Ingredient> ingredients) {
        this.group = group;
        this.recipeOutput = output;
        this.recipeItems = ingredients;
        this.field_77579_b = ingredients;
    }

    @Override public String func_193358_e() { return group; }
    @Override public ItemStack func_77571_b() { return recipeOutput; }
    @Override public NonNullList<Ingredient> func_192400_c() { return recipeItems; }
    @Override public boolean func_194133_a(int width, int height) { return width * height >= recipeItems.size(); }

    @Override
    public boolean matches(InventoryCrafting inv, World worldIn) {
        List<ItemStack> inputs = new ArrayList<ItemStack>();
        for (int i = 0; i < inv.getSizeInventory(); ++i) {
            ItemStack stack = inv.getStackInSlot(i);
            if (!stack.isEmpty()) inputs.add(stack);
        }
        // Always goes through RecipeMatcher here; Forge counts stacks with RecipeItemHelper when
        // every ingredient is simple.
        return inputs.size() == recipeItems.size() && RecipeMatcher.findMatches(inputs, recipeItems) != null;
    }

    @Override public ItemStack getCraftingResult(InventoryCrafting inv) { return recipeOutput.copy(); }
}
