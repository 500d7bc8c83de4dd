// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.conditions.RandomChanceWithLooting.
package net.minecraft.world.storage.loot.conditions;

public class RandomChanceWithLooting implements net.minecraft.world.storage.loot.conditions.LootCondition {
}
