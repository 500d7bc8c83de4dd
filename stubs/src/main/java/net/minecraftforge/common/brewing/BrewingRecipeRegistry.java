// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.brewing.BrewingRecipeRegistry.
package net.minecraftforge.common.brewing;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/** Brewing-stand recipes: input bottle + ingredient gives output (stacks compared by item and metadata). */
public class BrewingRecipeRegistry {
    /**
     * The list starts empty in this stub, unlike Forge, whose registry also holds the vanilla
     * brewing recipe, so vanilla potions get no output here.
     */
    private static final List<ItemStack[]> recipes = new ArrayList<ItemStack[]>();

    public static boolean addRecipe(ItemStack input, ItemStack ingredient, ItemStack output) {
        if (input.isEmpty() || ingredient.isEmpty() || output.isEmpty() || input.getMaxStackSize() != 1) return false;
        recipes.add(new ItemStack[]{input, ingredient, output});
        return true;
    }

    public static ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        if (input.isEmpty() || input.getCount() != 1 || ingredient.isEmpty()) return ItemStack.EMPTY;
        for (ItemStack[] recipe : recipes) {
            if (OreDictionary.itemMatches(recipe[0], input, false) && OreDictionary.itemMatches(recipe[1], ingredient, false)) return recipe[2].copy();
        }
        return ItemStack.EMPTY;
    }

    public static boolean hasOutput(ItemStack input, ItemStack ingredient) { return !getOutput(input, ingredient).isEmpty(); }

    public static boolean isValidInput(ItemStack stack) {
        for (ItemStack[] recipe : recipes) {
            if (OreDictionary.itemMatches(recipe[0], stack, false)) return true;
        }
        return false;
    }

    public static boolean isValidIngredient(ItemStack stack) {
        for (ItemStack[] recipe : recipes) {
            if (OreDictionary.itemMatches(recipe[1], stack, false)) return true;
        }
        return false;
    }
}
