// Stand-in for the host's API (written from the project's callers): net.minecraftforge.event.LootTableLoadEvent.
package net.minecraftforge.event;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.LootTable;
import net.minecraft.world.storage.loot.LootTableManager;

/** Posted when a loot table is loaded; handlers may change or replace it, canceling leaves the table empty. */
@net.minecraftforge.fml.common.eventhandler.Cancelable
public class LootTableLoadEvent extends net.minecraftforge.fml.common.eventhandler.Event {
    private final ResourceLocation name;
    private LootTable table;
    private final LootTableManager lootTableManager;

    public LootTableLoadEvent(ResourceLocation name, LootTable table, LootTableManager lootTableManager) {
        this.name = name;
        this.table = table;
        this.lootTableManager = lootTableManager;
    }

    public ResourceLocation getName() { return name; }

    public LootTable getTable() { return table; }

    public void setTable(LootTable table) { this.table = table; }

    public LootTableManager getLootTableManager() { return lootTableManager; }
}
