// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.LootEntryEmpty.
package net.minecraft.world.storage.loot;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import java.util.Collection;
import java.util.Random;
import net.minecraft.item.ItemStack;
import net.minecraft.util.JsonUtils;
import net.minecraft.world.storage.loot.conditions.LootCondition;

/** An entry that gives nothing. */
public class LootEntryEmpty extends LootEntry {
    public LootEntryEmpty(int weight, int quality, LootCondition[] conditions, String entryName) { super(weight, quality, conditions, entryName); }

    @Override public void addLoot(Collection<ItemStack> stacks, Random rand, LootContext context) {}
    @Override protected void serialize(JsonObject json, JsonSerializationContext context) {}

    public static LootEntryEmpty deserialize(JsonObject json, JsonDeserializationContext context, int weight, int quality, LootCondition[] conditions) {
        return new LootEntryEmpty(weight, quality, conditions, JsonUtils.getString(json, "entryName", "empty"));
    }
}
