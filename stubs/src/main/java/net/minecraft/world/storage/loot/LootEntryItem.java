// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.LootEntryItem.
package net.minecraft.world.storage.loot;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import java.util.Collection;
import java.util.Random;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.JsonUtils;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraft.world.storage.loot.conditions.LootConditionManager;
import net.minecraft.world.storage.loot.functions.LootFunction;

/** An entry giving one item, changed by its functions, split into stacks no larger than the item allows. */
public class LootEntryItem extends LootEntry {
    protected final Item item;
    protected final LootFunction[] functions;

    public LootEntryItem(Item item, int weight, int quality, LootFunction[] functions, LootCondition[] conditions, String entryName) {
        super(weight, quality, conditions, entryName);
        this.item = item;
        this.functions = functions;
    }

    @Override
    public void addLoot(Collection<ItemStack> stacks, Random rand, LootContext context) {
        ItemStack stack = new ItemStack(item);
        for (LootFunction function : functions) {
            if (LootConditionManager.testAllConditions(function.getConditions(), rand, context)) stack = function.apply(stack, rand, context);
        }
        if (stack.isEmpty()) return;
        int max = Math.max(1, stack.getMaxStackSize());
        while (stack.getCount() > max) {
            ItemStack part = stack.copy();
            part.setCount(max);
            stacks.add(part);
            stack.shrink(max);
        }
        stacks.add(stack);
    }

    @Override
    protected void serialize(JsonObject json, JsonSerializationContext context) {
        if (functions.length > 0) json.add("functions", context.serialize(functions));
        // In this stub, an item with no registry name is written as the string "null". The game
        // throws an IllegalArgumentException for an item it can't name.
        json.addProperty("name", String.valueOf(item.getRegistryName()));
    }

    public static LootEntryItem deserialize(JsonObject json, JsonDeserializationContext context, int weight, int quality, LootCondition[] conditions) {
        String name = JsonUtils.getString(json, "name");
        Item item = net.minecraftforge.fml.common.registry.ForgeRegistries.ITEMS.getValue(new net.minecraft.util.ResourceLocation(name));
        if (item == null) throw new com.google.gson.JsonSyntaxException("Expected name to be an item, was unknown string '" + name + "'");
        LootFunction[] functions = JsonUtils.deserializeClass(json, "functions", new LootFunction[0], context, LootFunction[].class);
        return new LootEntryItem(item, weight, quality, functions, conditions, JsonUtils.getString(json, "entryName", name));
    }
}
