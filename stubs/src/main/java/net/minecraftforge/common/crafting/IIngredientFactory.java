// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.crafting.IIngredientFactory.
package net.minecraftforge.common.crafting;

public interface IIngredientFactory {
}
