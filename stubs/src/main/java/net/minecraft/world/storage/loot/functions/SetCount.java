// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.functions.SetCount.
package net.minecraft.world.storage.loot.functions;

public class SetCount extends net.minecraft.world.storage.loot.functions.LootFunction {
}
