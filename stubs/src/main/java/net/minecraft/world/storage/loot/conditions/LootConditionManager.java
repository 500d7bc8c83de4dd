// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.conditions.LootConditionManager.
package net.minecraft.world.storage.loot.conditions;

public class LootConditionManager {
}
