// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.crafting.IRecipeFactory.
package net.minecraftforge.common.crafting;

import com.google.gson.JsonObject;

import net.minecraft.item.crafting.IRecipe;

public interface IRecipeFactory {
    IRecipe parse(JsonContext context, JsonObject json);
}
