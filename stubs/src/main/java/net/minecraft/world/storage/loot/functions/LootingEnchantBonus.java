// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.functions.LootingEnchantBonus.
package net.minecraft.world.storage.loot.functions;

public class LootingEnchantBonus extends net.minecraft.world.storage.loot.functions.LootFunction {
}
