// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.LootEntry.
package net.minecraft.world.storage.loot;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Random;
import net.minecraft.item.ItemStack;
import net.minecraft.util.JsonUtils;
import net.minecraft.world.storage.loot.conditions.LootCondition;

/** One weighted choice of a pool. */
public abstract class LootEntry {
    protected final String entryName;
    protected final int weight;
    protected final int quality;
    protected final LootCondition[] conditions;

    protected LootEntry(int weight, int quality, LootCondition[] conditions, String entryName) {
        this.weight = weight;
        this.quality = quality;
        this.conditions = conditions;
        this.entryName = entryName;
    }

    /** The weight, raised (or lowered) by quality for each point of luck. */
    public int getEffectiveWeight(float luck) { return Math.max((int) Math.floor(weight + quality * luck), 0); }
    public String getEntryName() { return entryName; }
    public LootCondition[] getConditions() { return conditions; }

    public abstract void addLoot(Collection<ItemStack> stacks, Random rand, LootContext context);

    protected abstract void serialize(JsonObject json, JsonSerializationContext context);

    /** In JSON an entry is named by "type": "item", "loot_table" or "empty". */
    public static class Serializer implements JsonDeserializer<LootEntry>, JsonSerializer<LootEntry> {
        @Override
        public LootEntry deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonObject json = JsonUtils.getJsonObject(element, "loot item");
            String kind = JsonUtils.getString(json, "type");
            int weight = JsonUtils.getInt(json, "weight", 1);
            int quality = JsonUtils.getInt(json, "quality", 0);
            LootCondition[] conditions = JsonUtils.deserializeClass(json, "conditions", new LootCondition[0], context, LootCondition[].class);
            if ("item".equals(kind)) return LootEntryItem.deserialize(json, context, weight, quality, conditions);
            if ("loot_table".equals(kind)) return LootEntryTable.deserialize(json, context, weight, quality, conditions);
            if ("empty".equals(kind)) return LootEntryEmpty.deserialize(json, context, weight, quality, conditions);
            throw new JsonParseException("Unknown loot entry type '" + kind + "'");
        }

        @Override
        public JsonElement serialize(LootEntry entry, Type type, JsonSerializationContext context) {
            JsonObject json = new JsonObject();
            json.addProperty("entryName", entry.entryName);
            json.addProperty("weight", entry.weight);
            json.addProperty("quality", entry.quality);
            if (entry.conditions.length > 0) json.add("conditions", context.serialize(entry.conditions));
            // Any other subclass is written as "empty" here, while Minecraft throws
            // IllegalArgumentException for an entry it does not know how to serialize.
            json.addProperty("type", entry instanceof LootEntryItem ? "item" : entry instanceof LootEntryTable ? "loot_table" : "empty");
            entry.serialize(json, context);
            return json;
        }
    }
}
