// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.LootEntry.
package net.minecraft.world.storage.loot;

public abstract class LootEntry {
}
