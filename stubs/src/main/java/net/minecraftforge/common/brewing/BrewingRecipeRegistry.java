// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.brewing.BrewingRecipeRegistry.
package net.minecraftforge.common.brewing;

public class BrewingRecipeRegistry {
}
