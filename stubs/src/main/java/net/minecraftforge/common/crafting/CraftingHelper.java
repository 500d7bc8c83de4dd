// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.crafting.CraftingHelper.
package net.minecraftforge.common.crafting;

public class CraftingHelper {
}
