// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.crafting.CraftingHelper.
package net.minecraftforge.common.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.oredict.OreDictionary;

/** Reads items and ingredients from recipe JSON. */
public class CraftingHelper {
    private static final Map<ResourceLocation, IIngredientFactory> ingredients = new HashMap<ResourceLocation, IIngredientFactory>();
    private static final Map<ResourceLocation, IRecipeFactory> recipes = new HashMap<ResourceLocation, IRecipeFactory>();
    private static final Map<ResourceLocation, IConditionFactory> conditions = new HashMap<ResourceLocation, IConditionFactory>();

    public static void register(ResourceLocation key, IIngredientFactory factory) { ingredients.put(key, factory); }
    public static void register(ResourceLocation key, IRecipeFactory factory) { recipes.put(key, factory); }
    public static void register(ResourceLocation key, IConditionFactory factory) { conditions.put(key, factory); }
    public static IRecipeFactory getRecipeFactory(ResourceLocation key) { return recipes.get(key); }

    /**
     * An ingredient: an array (any of its parts), "#constant", {"item": ..., "data": ...},
     * {"type": "forge:ore_dict", "ore": ...}, {"type": "minecraft:item_nbt", ...} or a registered type.
     */
    public static Ingredient getIngredient(JsonElement json, JsonContext context) {
        if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Json cannot be null");
        if (json.isJsonArray()) {
            List<Ingredient> parts = new ArrayList<Ingredient>();
            for (JsonElement e : json.getAsJsonArray()) parts.add(getIngredient(e, context));
            if (parts.isEmpty()) throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
            return parts.size() == 1 ? parts.get(0) : Ingredient.merge(parts);
        }
        if (!json.isJsonObject()) throw new JsonSyntaxException("Expcted ingredient to be a object or array of objects");
        JsonObject obj = json.getAsJsonObject();
        String type = context.appendModId(obj.has("type") ? obj.get("type").getAsString() : "minecraft:item");
        if (type.isEmpty()) throw new JsonSyntaxException("Ingredient type can not be an empty string");
        if (type.equals("minecraft:item")) {
            String item = obj.get("item").getAsString();
            if (item.startsWith("#")) {
                Ingredient constant = context.getConstant(item.substring(1));
                if (constant == null) throw new JsonSyntaxException("Ingredient referenced invalid constant: " + item);
                return constant;
            }
            return Ingredient.fromStacks(getItemStackBasic(obj, context));
        }
        if (type.equals("forge:ore_dict")) {
            NonNullList<ItemStack> ores = OreDictionary.getOres(obj.get("ore").getAsString());
            // Copies the ore list as it is now, unlike Forge's ore ingredient, which keeps reading
            // the live ore dictionary entry, so ores added later still match there.
            return Ingredient.fromStacks(ores.toArray(new ItemStack[0]));
        }
        if (type.equals("minecraft:item_nbt")) {
            final ItemStack wanted = getItemStack(obj, context);
            return new Ingredient(wanted) {
                @Override public boolean apply(ItemStack stack) {
                    return stack != null && stack.getItem() == wanted.getItem() && stack.getItemDamage() == wanted.getItemDamage()
                            && ItemStack.areItemStackTagsEqual(wanted, stack);
                }
            };
        }
        // Only registered types reach a factory here, unlike Forge, which also has a built-in
        // "minecraft:empty" type that gives the empty ingredient.
        IIngredientFactory factory = ingredients.get(new ResourceLocation(type));
        if (factory == null) throw new JsonSyntaxException("Unknown ingredient type: " + type);
        return factory.parse(context, obj);
    }

    /** A stack with item, "data", "count" and "nbt" (a JSON object or NBT text). */
    public static ItemStack getItemStack(JsonObject json, JsonContext context) {
        Item item = getItem(json, context);
        if (item.getHasSubtypes() && !json.has("data")) throw new JsonSyntaxException("Missing data for item '" + json.get("item").getAsString() + "'");
        int meta = json.has("data") ? json.get("data").getAsInt() : 0;
        int count = json.has("count") ? json.get("count").getAsInt() : 1;
        ItemStack stack = new ItemStack(item, count, meta);
        if (json.has("nbt")) {
            JsonElement nbt = json.get("nbt");
            try {
                NBTTagCompound tag = JsonToNBT.getTagFromJson(nbt.isJsonObject() ? nbt.toString() : nbt.getAsString());
                // The whole tag becomes the stack's NBT, unlike Forge, which moves a "ForgeCaps"
                // entry out into the stack's capability data.
                stack.setTagCompound(tag);
            } catch (NBTException e) {
                throw new JsonSyntaxException("Invalid NBT Entry: " + e.toString());
            }
        }
        return stack;
    }

    /** A stack of one with item and "data" (0 when absent) only. */
    public static ItemStack getItemStackBasic(JsonObject json, JsonContext context) {
        Item item = getItem(json, context);
        if (item.getHasSubtypes() && !json.has("data")) throw new JsonSyntaxException("Missing data for item '" + json.get("item").getAsString() + "'");
        return new ItemStack(item, 1, json.has("data") ? json.get("data").getAsInt() : 0);
    }

    private static Item getItem(JsonObject json, JsonContext context) {
        if (!json.has("item")) throw new JsonSyntaxException("Missing item, expected to find a string");
        String name = context.appendModId(json.get("item").getAsString());
        // Item.getByNameOrId also accepts a numeric item id, unlike Forge, which accepts only
        // registered item names here.
        Item item = Item.getByNameOrId(name);
        if (item == null) throw new JsonSyntaxException("Unknown item '" + name + "'");
        return item;
    }
}
