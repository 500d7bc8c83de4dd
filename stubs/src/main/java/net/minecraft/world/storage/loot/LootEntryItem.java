// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.LootEntryItem.
package net.minecraft.world.storage.loot;

public class LootEntryItem extends net.minecraft.world.storage.loot.LootEntry {
}
