// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.functions.LootFunction.
package net.minecraft.world.storage.loot.functions;

public abstract class LootFunction {
    public static abstract class Serializer<T extends net.minecraft.world.storage.loot.functions.LootFunction> {
    }

}
