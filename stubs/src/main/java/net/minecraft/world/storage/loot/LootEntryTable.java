// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.LootEntryTable.
package net.minecraft.world.storage.loot;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import java.util.Collection;
import java.util.Random;
import net.minecraft.item.ItemStack;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.conditions.LootCondition;

/** An entry that rolls another loot table. */
public class LootEntryTable extends LootEntry {
    protected final ResourceLocation table;

    public LootEntryTable(ResourceLocation table, int weight, int quality, LootCondition[] conditions, String entryName) {
        super(weight, quality, conditions, entryName);
        this.table = table;
    }

    @Override
    public void addLoot(Collection<ItemStack> stacks, Random rand, LootContext context) {
        stacks.addAll(context.getLootTableManager().getLootTableFromLocation(table).generateLootForPools(rand, context));
    }

    @Override
    protected void serialize(JsonObject json, JsonSerializationContext context) { json.addProperty("name", table.toString()); }

    public static LootEntryTable deserialize(JsonObject json, JsonDeserializationContext context, int weight, int quality, LootCondition[] conditions) {
        String name = JsonUtils.getString(json, "name");
        return new LootEntryTable(new ResourceLocation(name), weight, quality, conditions, JsonUtils.getString(json, "entryName", name));
    }
}
