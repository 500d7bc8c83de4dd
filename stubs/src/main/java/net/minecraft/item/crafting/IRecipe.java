// Stand-in for the host's API (written from the project's callers): net.minecraft.item.crafting.IRecipe.
package net.minecraft.item.crafting;

public interface IRecipe extends net.minecraftforge.registries.IForgeRegistryEntry<net.minecraft.item.crafting.IRecipe> {
}
