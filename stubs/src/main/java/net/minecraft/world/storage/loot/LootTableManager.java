// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.LootTableManager.
package net.minecraft.world.storage.loot;

public class LootTableManager {
}
