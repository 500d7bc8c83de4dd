// Stand-in for the host's API (written from the project's callers): net.minecraft.item.crafting.FurnaceRecipes.
package net.minecraft.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** What each input smelts into, and the experience it gives. */
public class FurnaceRecipes {
    private static final FurnaceRecipes SMELTING_BASE = new FurnaceRecipes();
    private final Map<ItemStack, ItemStack> smeltingList = new LinkedHashMap<ItemStack, ItemStack>();
    private final Map<ItemStack, Float> experienceList = new LinkedHashMap<ItemStack, Float>();

    /** The host's own smelting recipes that the stand-in has the items for. */
    private FurnaceRecipes() {
        addSmeltingRecipeForBlock(Blocks.IRON_ORE, new ItemStack(Items.IRON_INGOT), 0.7F);
        addSmeltingRecipeForBlock(Blocks.GOLD_ORE, new ItemStack(Items.GOLD_INGOT), 1.0F);
        addSmeltingRecipeForBlock(Blocks.COBBLESTONE, new ItemStack(Blocks.STONE), 0.1F);
        addSmeltingRecipeForBlock(Blocks.CLAY, new ItemStack(Blocks.HARDENED_CLAY), 0.35F);
        addSmeltingRecipeForBlock(Blocks.LOG, new ItemStack(Items.COAL, 1, 1), 0.15F);
        addSmeltingRecipeForBlock(Blocks.LAPIS_ORE, new ItemStack(Items.DYE, 1, EnumDyeColor.BLUE.getDyeDamage()), 0.2F);
    }

    public static FurnaceRecipes func_77602_a() { return SMELTING_BASE; }
    public static FurnaceRecipes instance() { return func_77602_a(); }

    public void addSmeltingRecipeForBlock(Block input, ItemStack stack, float experience) { addSmelting(Item.getItemFromBlock(input), stack, experience); }
    public void addSmelting(Item input, ItemStack stack, float experience) { addSmeltingRecipe(new ItemStack(input, 1, 32767), stack, experience); }
    public void addSmeltingRecipe(ItemStack input, ItemStack stack, float experience) {
        // Forge skips and logs any input that already smelts; here such a recipe is still stored,
        // with its experience, though lookup returns the first match.
        if (input.isEmpty()) return;
        smeltingList.put(input, stack);
        experienceList.put(stack, experience);
    }

    public ItemStack func_151395_a(ItemStack stack) {
        if (stack.isEmpty()) return ItemStack.EMPTY;
        for (Map.Entry<ItemStack, ItemStack> entry : smeltingList.entrySet()) {
            if (compareItemStacks(stack, entry.getKey())) return entry.getValue();
        }
        return ItemStack.EMPTY;
    }
    public ItemStack getSmeltingResult(ItemStack stack) { return func_151395_a(stack); }

    private boolean compareItemStacks(ItemStack stack, ItemStack key) {
        return key.getItem() == stack.getItem() && (key.getMetadata() == 32767 || key.getMetadata() == stack.getMetadata());
    }

    public Map<ItemStack, ItemStack> getSmeltingList() { return smeltingList; }

    /**
     * Forge first uses the item's own getSmeltingExperience unless it gives -1; here only this
     * list is searched.
     */
    public float getSmeltingExperience(ItemStack stack) {
        for (Map.Entry<ItemStack, Float> entry : experienceList.entrySet()) {
            if (compareItemStacks(stack, entry.getKey())) return entry.getValue();
        }
        return 0.0F;
    }
}
