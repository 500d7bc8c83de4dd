// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.LootTableManager.
package net.minecraft.world.storage.loot;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraft.world.storage.loot.conditions.LootConditionManager;
import net.minecraft.world.storage.loot.functions.LootFunction;
import net.minecraft.world.storage.loot.functions.LootFunctionManager;

/**
 * Loads loot tables by name from JSON: first "<folder>/<namespace>/<path>.json" (the world's own),
 * then "/assets/<namespace>/loot_tables/<path>.json" on the class path. A missing table is empty; a
 * built-in one (LootTableList) has no file here and starts with one empty pool, "main", the name
 * Forge gives a table's first pool. Each loaded or built-in table is
 * passed through Forge's LootTableLoadEvent.
 */
public class LootTableManager {
    private static final Gson GSON_INSTANCE = new GsonBuilder()
            .registerTypeAdapter(RandomValueRange.class, new RandomValueRange.Serializer())
            .registerTypeAdapter(LootPool.class, new LootPool.Serializer())
            .registerTypeAdapter(LootTable.class, new LootTable.Serializer())
            .registerTypeHierarchyAdapter(LootEntry.class, new LootEntry.Serializer())
            .registerTypeHierarchyAdapter(LootFunction.class, new LootFunctionManager.Serializer())
            .registerTypeHierarchyAdapter(LootCondition.class, new LootConditionManager.Serializer())
            .registerTypeHierarchyAdapter(LootContext.EntityTarget.class, new LootContext.EntityTarget.Serializer())
            .create();

    private final Map<ResourceLocation, LootTable> registeredLootTables = new HashMap<ResourceLocation, LootTable>();
    @Nullable private final File baseFolder;

    public LootTableManager(@Nullable File folder) { this.baseFolder = folder; }

    public LootTable func_186521_a(ResourceLocation name) {
        LootTable table = registeredLootTables.get(name);
        if (table == null) {
            table = load(name);
            registeredLootTables.put(name, table);
        }
        return table;
    }
    public LootTable getLootTableFromLocation(ResourceLocation name) { return func_186521_a(name); }

    public void reloadLootTables() { registeredLootTables.clear(); }

    public static Gson getGson() { return GSON_INSTANCE; }

    private LootTable load(ResourceLocation name) {
        String json = null;
        try {
            if (baseFolder != null) {
                File file = new File(new File(baseFolder, name.getNamespace()), name.getPath() + ".json");
                if (file.isFile()) json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
            if (json == null) {
                InputStream in = LootTableManager.class.getResourceAsStream("/assets/" + name.getNamespace() + "/loot_tables/" + name.getPath() + ".json");
                if (in != null) {
                    try {
                        json = new String(com.google.common.io.ByteStreams.toByteArray(in), StandardCharsets.UTF_8);
                    } finally {
                        in.close();
                    }
                }
            }
        } catch (IOException e) {
            // Minecraft's manager logs read and parse failures and uses the empty table instead;
            // here a read error throws, and bad JSON throws from fromJson.
            throw new RuntimeException("Couldn't read loot table " + name, e);
        }
        if (json == null && !LootTableList.getAll().contains(name)) return LootTable.EMPTY_LOOT_TABLE;
        LootTable table = json == null ? new LootTable(new LootPool[] {new LootPool(new LootEntry[0], new LootCondition[0], new RandomValueRange(1), new RandomValueRange(0), "main")}) : GSON_INSTANCE.fromJson(json, LootTable.class);
        // Every table reaches the event here, including world-folder ones and built-ins with no
        // file, and none is frozen; in Forge only tables read from the class path reach the event,
        // and each loaded table is frozen.
        return net.minecraftforge.event.ForgeEventFactory.loadLootTable(name, table, this);
    }
}
