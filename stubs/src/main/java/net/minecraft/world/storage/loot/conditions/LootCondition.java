// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.conditions.LootCondition.
package net.minecraft.world.storage.loot.conditions;

public interface LootCondition {
    public abstract class Serializer<T extends net.minecraft.world.storage.loot.conditions.LootCondition> {
    }

}
