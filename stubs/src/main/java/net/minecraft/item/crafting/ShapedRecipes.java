// Stand-in for the host's API (written from the project's callers): net.minecraft.item.crafting.ShapedRecipes.
package net.minecraft.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

/** A width x height pattern of ingredients, matched anywhere in the grid and also mirrored. */
public class ShapedRecipes extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
    public final int recipeWidth;
    public final int recipeHeight;
    public final NonNullList<Ingredient> recipeItems;
    private final ItemStack recipeOutput;
    private final String group;

    public ShapedRecipes(String group, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result) {
        this.group = group;
        this.recipeWidth = width;
        this.recipeHeight = height;
        this.recipeItems = ingredients;
        this.recipeOutput = result;
    }

    @Override public String func_193358_e() { return group; }
    @Override public ItemStack func_77571_b() { return recipeOutput; }
    @Override public NonNullList<Ingredient> func_192400_c() { return recipeItems; }
    @Override public boolean func_194133_a(int width, int height) { return width >= recipeWidth && height >= recipeHeight; }
    public int getWidth() { return recipeWidth; }
    public int getHeight() { return recipeHeight; }

    @Override
    public boolean matches(InventoryCrafting inv, World worldIn) {
        for (int x = 0; x <= inv.getWidth() - recipeWidth; ++x) {
            for (int y = 0; y <= inv.getHeight() - recipeHeight; ++y) {
                if (checkMatch(inv, x, y, true) || checkMatch(inv, x, y, false)) return true;
            }
        }
        return false;
    }

    private boolean checkMatch(InventoryCrafting inv, int startX, int startY, boolean mirror) {
        for (int x = 0; x < inv.getWidth(); ++x) {
            for (int y = 0; y < inv.getHeight(); ++y) {
                int rx = x - startX;
                int ry = y - startY;
                Ingredient wanted = Ingredient.EMPTY;
                if (rx >= 0 && ry >= 0 && rx < recipeWidth && ry < recipeHeight) {
                    wanted = recipeItems.get(mirror ? recipeWidth - rx - 1 + ry * recipeWidth : rx + ry * recipeWidth);
                }
                if (!wanted.apply(inv.getStackInRowAndColumn(x, y))) return false;
            }
        }
        return true;
    }

    @Override public ItemStack getCraftingResult(InventoryCrafting inv) { return getRecipeOutput().copy(); }

    /** Reads {"item": name, "data": meta, "count": n}; data is required for items with subtypes. */
    public static ItemStack deserializeItem(JsonObject json, boolean useCount) {
        if (!json.has("item")) throw new JsonSyntaxException("Missing item, expected to find a string");
        // A non-primitive "item" (object or array) is not turned away with JsonSyntaxException as
        // Minecraft's JsonUtils.getString does; Gson's getAsString decides instead, so a
        // one-element array is even accepted.
        String name = json.get("item").getAsString();
        Item item = Item.getByNameOrId(name);
        if (item == null) throw new JsonSyntaxException("Unknown item '" + name + "'");
        // Minecraft throws the broader JsonParseException for missing data; this stub throws its
        // subclass JsonSyntaxException.
        if (item.getHasSubtypes() && !json.has("data")) throw new JsonSyntaxException("Missing data for item '" + name + "'");
        // Minecraft's JsonUtils.getInt wants a JSON number, but getAsInt here also parses a
        // numeric string such as "2" for data or count.
        int meta = json.has("data") ? json.get("data").getAsInt() : 0;
        int count = useCount && json.has("count") ? json.get("count").getAsInt() : 1;
        return new ItemStack(item, count, meta);
    }

    /** An item object, or an array of them, as one ingredient. */
    public static Ingredient deserializeIngredient(JsonElement json) {
        if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Item cannot be null");
        if (json.isJsonObject()) return Ingredient.fromStacks(deserializeItem(json.getAsJsonObject(), false));
        if (!json.isJsonArray()) throw new JsonSyntaxException("Expected item to be object or array of objects");
        JsonArray array = json.getAsJsonArray();
        if (array.size() == 0) throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
        ItemStack[] stacks = new ItemStack[array.size()];
        for (int i = 0; i < array.size(); ++i) {
            if (!array.get(i).isJsonObject()) throw new JsonSyntaxException("Expected item to be object");
            stacks[i] = deserializeItem(array.get(i).getAsJsonObject(), false);
        }
        return Ingredient.fromStacks(stacks);
    }
}
