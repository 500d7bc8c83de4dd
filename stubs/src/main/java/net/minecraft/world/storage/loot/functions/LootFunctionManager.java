// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.functions.LootFunctionManager.
package net.minecraft.world.storage.loot.functions;

public class LootFunctionManager {
}
