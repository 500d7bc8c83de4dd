// Stand-in for the host's API (written from the project's callers): net.minecraft.item.crafting.Ingredient.
package net.minecraft.item.crafting;

public class Ingredient implements java.util.function.Predicate<net.minecraft.item.ItemStack> {
    public boolean test(net.minecraft.item.ItemStack stack) { throw new UnsupportedOperationException(); }

}
