// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.LootTable.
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
import java.util.Collections;
import java.util.List;
import java.util.Random;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.JsonUtils;

/** A list of pools; rolling the table rolls each pool. */
public class LootTable {
    public static final LootTable EMPTY_LOOT_TABLE = new LootTable(new LootPool[0]);

    private final List<LootPool> pools;

    public LootTable(LootPool[] pools) { this.pools = new ArrayList<LootPool>(Arrays.asList(pools)); }

    public List<ItemStack> func_186462_a(Random rand, LootContext context) {
        List<ItemStack> stacks = new ArrayList<ItemStack>();
        if (context.addLootTable(this)) {
            for (LootPool pool : pools) pool.generateLoot(stacks, rand, context);
            context.removeLootTable(this);
        }
        return stacks;
    }
    public List<ItemStack> generateLootForPools(Random rand, LootContext context) { return func_186462_a(rand, context); }

    /** Rolls the table into random empty slots of the inventory (what finds no slot is lost). */
    public void fillInventory(IInventory inventory, Random rand, LootContext context) {
        List<Integer> empty = new ArrayList<Integer>();
        for (int i = 0; i < inventory.getSizeInventory(); i++) if (inventory.getStackInSlot(i).isEmpty()) empty.add(i);
        Collections.shuffle(empty, rand);
        // Each stack takes one slot here; Minecraft's fillInventory first splits stacks of more
        // than one item over the spare empty slots and shuffles them, so its loot spreads over
        // more slots.
        for (ItemStack stack : generateLootForPools(rand, context)) {
            if (empty.isEmpty()) return;
            if (!stack.isEmpty()) inventory.setInventorySlotContents(empty.remove(empty.size() - 1), stack);
        }
    }

    public LootPool getPool(String name) {
        for (LootPool pool : pools) if (name.equals(pool.getName())) return pool;
        return null;
    }

    /**
     * No frozen check here; Forge's addPool and removePool throw once the table is frozen after
     * loading.
     */
    public void addPool(LootPool pool) {
        if (getPool(pool.getName()) != null) throw new RuntimeException("Attempted to add a duplicate pool to loot table: " + pool.getName());
        pools.add(pool);
    }

    public LootPool removePool(String name) {
        LootPool pool = getPool(name);
        if (pool != null) pools.remove(pool);
        return pool;
    }

    public static class Serializer implements JsonDeserializer<LootTable>, JsonSerializer<LootTable> {
        @Override
        public LootTable deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonObject json = JsonUtils.getJsonObject(element, "loot table");
            return new LootTable(JsonUtils.deserializeClass(json, "pools", new LootPool[0], context, LootPool[].class));
        }

        @Override
        public JsonElement serialize(LootTable table, Type type, JsonSerializationContext context) {
            JsonObject json = new JsonObject();
            json.add("pools", context.serialize(table.pools.toArray(new LootPool[0])));
            return json;
        }
    }
}
