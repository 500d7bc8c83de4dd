// Stand-in for the host's API (written from the project's callers): net.minecraft.item.crafting.FurnaceRecipes.
package net.minecraft.item.crafting;

public class FurnaceRecipes {
}
