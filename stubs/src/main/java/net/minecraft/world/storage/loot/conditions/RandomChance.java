// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.conditions.RandomChance.
package net.minecraft.world.storage.loot.conditions;

public class RandomChance implements net.minecraft.world.storage.loot.conditions.LootCondition {
}
