// Stand-in for the host's API (written from the project's callers): net.minecraft.item.crafting.Ingredient.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Matches stacks of the same item and metadata as one of its stacks (metadata 32767 matches any). */
public class Ingredient implements com.google.common.base.Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient() {
        @Override public boolean apply(ItemStack stack) { return stack == null || stack.isEmpty(); }
    };
    public static final Ingredient field_193370_a = EMPTY;

    private final ItemStack[] matchingStacks;

    protected Ingredient(ItemStack... stacks) { this.matchingStacks = stacks; }

    public ItemStack[] func_193365_a() { return matchingStacks; }
    public ItemStack[] getMatchingStacks() { return func_193365_a(); }

    @Override
    public boolean apply(ItemStack stack) {
        if (stack == null) return false;
        for (ItemStack s : matchingStacks) {
            if (s.getItem() == stack.getItem() && (s.getMetadata() == 32767 || s.getMetadata() == stack.getMetadata())) return true;
        }
        return false;
    }

    /**
     * Always true in this stub; in Forge the answer depends on the ingredient's stacks.
     */
    public boolean isSimple() { return true; }

    public static Ingredient func_193367_a(Item item) { return fromStacks(new ItemStack(item, 1, 32767)); }
    public static Ingredient fromItem(Item item) { return func_193367_a(item); }

    public static Ingredient fromItems(Item... items) {
        ItemStack[] stacks = new ItemStack[items.length];
        for (int i = 0; i < items.length; ++i) stacks[i] = new ItemStack(items[i]);
        return fromStacks(stacks);
    }

    public static Ingredient fromStacks(ItemStack... stacks) {
        List<ItemStack> kept = new ArrayList<ItemStack>();
        for (ItemStack s : stacks) {
            // Empty stacks are dropped here; the game keeps every given stack, empty ones
            // included, once any of them is non-empty.
            if (!s.isEmpty()) kept.add(s);
        }
        return kept.isEmpty() ? EMPTY : new Ingredient(kept.toArray(new ItemStack[0]));
    }

    /** One ingredient matching what any of the given ones match. */
    public static Ingredient merge(final Collection<Ingredient> parts) {
        List<ItemStack> stacks = new ArrayList<ItemStack>();
        for (Ingredient part : parts) {
            for (ItemStack s : part.getMatchingStacks()) stacks.add(s);
        }
        return new Ingredient(stacks.toArray(new ItemStack[0])) {
            @Override public boolean apply(ItemStack stack) {
                for (Ingredient part : parts) {
                    if (part.apply(stack)) return true;
                }
                return false;
            }
        };
    }
}
