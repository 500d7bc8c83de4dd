// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.LootPool.
package net.minecraft.world.storage.loot;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Random;
import net.minecraft.item.ItemStack;
import net.minecraft.util.JsonUtils;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraft.world.storage.loot.conditions.LootConditionManager;

/** Rolls its entries a number of times (more with luck), each roll picking one passing entry by weight. */
public class LootPool {
    private final List<LootEntry> lootEntries;
    private final List<LootCondition> poolConditions;
    private RandomValueRange rolls;
    private RandomValueRange bonusRolls;
    private final String name;

    public LootPool(LootEntry[] entries, LootCondition[] conditions, RandomValueRange rolls, RandomValueRange bonusRolls, String name) {
        this.lootEntries = new ArrayList<LootEntry>(Arrays.asList(entries));
        this.poolConditions = new ArrayList<LootCondition>(Arrays.asList(conditions));
        this.rolls = rolls;
        this.bonusRolls = bonusRolls;
        this.name = name;
    }

    public String getName() { return name; }
    public RandomValueRange getRolls() { return rolls; }
    public RandomValueRange getBonusRolls() { return bonusRolls; }
    /**
     * Forge's LootPool keeps a frozen flag, set once its table is loaded, and these setters,
     * addEntry and removeEntry throw after that; this stub has no frozen state, so a loaded pool
     * can still be changed.
     */
    public void setRolls(RandomValueRange rolls) { this.rolls = rolls; }
    public void setBonusRolls(RandomValueRange bonusRolls) { this.bonusRolls = bonusRolls; }

    public LootEntry getEntry(String name) {
        for (LootEntry entry : lootEntries) if (name.equals(entry.getEntryName())) return entry;
        return null;
    }

    public void addEntry(LootEntry entry) {
        if (getEntry(entry.getEntryName()) != null) throw new RuntimeException("Attempted to add a duplicate entry to pool: " + entry.getEntryName());
        lootEntries.add(entry);
    }

    public LootEntry removeEntry(String name) {
        LootEntry entry = getEntry(name);
        if (entry != null) lootEntries.remove(entry);
        return entry;
    }

    protected void createLootRoll(Collection<ItemStack> stacks, Random rand, LootContext context) {
        List<LootEntry> passing = new ArrayList<LootEntry>();
        int total = 0;
        for (LootEntry entry : lootEntries) {
            if (LootConditionManager.testAllConditions(entry.getConditions(), rand, context)) {
                int weight = entry.getEffectiveWeight(context.getLuck());
                if (weight > 0) {
                    passing.add(entry);
                    total += weight;
                }
            }
        }
        if (total == 0 || passing.isEmpty()) return;
        int pick = rand.nextInt(total);
        for (LootEntry entry : passing) {
            pick -= entry.getEffectiveWeight(context.getLuck());
            if (pick < 0) {
                entry.addLoot(stacks, rand, context);
                return;
            }
        }
    }

    public void generateLoot(Collection<ItemStack> stacks, Random rand, LootContext context) {
        if (!LootConditionManager.testAllConditions(poolConditions, rand, context)) return;
        int count = rolls.generateInt(rand) + (int) Math.floor(bonusRolls.generateFloat(rand) * context.getLuck());
        for (int i = 0; i < count; i++) createLootRoll(stacks, rand, context);
    }

    public static class Serializer implements JsonDeserializer<LootPool>, JsonSerializer<LootPool> {
        @Override
        public LootPool deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonObject json = JsonUtils.getJsonObject(element, "loot pool");
            // Every unnamed pool here is called "pool"; Forge names the first unnamed pool of a
            // class-path table "main" and numbers the later ones, so two unnamed pools here share
            // one name and getPool finds only the first.
            String name = JsonUtils.getString(json, "name", "pool");
            LootEntry[] entries = JsonUtils.deserializeClass(json, "entries", context, LootEntry[].class);
            LootCondition[] conditions = JsonUtils.deserializeClass(json, "conditions", new LootCondition[0], context, LootCondition[].class);
            RandomValueRange rolls = JsonUtils.deserializeClass(json, "rolls", context, RandomValueRange.class);
            RandomValueRange bonus = JsonUtils.deserializeClass(json, "bonus_rolls", new RandomValueRange(0.0F, 0.0F), context, RandomValueRange.class);
            return new LootPool(entries, conditions, rolls, bonus, name);
        }

        @Override
        public JsonElement serialize(LootPool pool, Type type, JsonSerializationContext context) {
            JsonObject json = new JsonObject();
            json.addProperty("name", pool.name);
            json.add("entries", context.serialize(pool.lootEntries.toArray(new LootEntry[0])));
            json.add("rolls", context.serialize(pool.rolls));
            if (pool.bonusRolls.getMin() != 0.0F || pool.bonusRolls.getMax() != 0.0F) json.add("bonus_rolls", context.serialize(pool.bonusRolls));
            if (!pool.poolConditions.isEmpty()) json.add("conditions", context.serialize(pool.poolConditions.toArray(new LootCondition[0])));
            return json;
        }
    }
}
