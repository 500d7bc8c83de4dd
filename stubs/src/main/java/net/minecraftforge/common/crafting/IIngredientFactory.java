// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.crafting.IIngredientFactory.
package net.minecraftforge.common.crafting;

import com.google.gson.JsonObject;

import net.minecraft.item.crafting.Ingredient;

public interface IIngredientFactory {
    Ingredient parse(JsonContext context, JsonObject json);
}
