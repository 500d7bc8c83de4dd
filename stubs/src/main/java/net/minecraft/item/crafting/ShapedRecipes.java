// Stand-in for the host's API (written from the project's callers): net.minecraft.item.crafting.ShapedRecipes.
package net.minecraft.item.crafting;

public class ShapedRecipes extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<net.minecraft.item.crafting.IRecipe> implements net.minecraft.item.crafting.IRecipe {
}
