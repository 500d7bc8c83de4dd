// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.functions.SetMetadata.
package net.minecraft.world.storage.loot.functions;

public class SetMetadata extends net.minecraft.world.storage.loot.functions.LootFunction {
}
