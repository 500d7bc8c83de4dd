// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.RandomValueRange.
package net.minecraft.world.storage.loot;

public class RandomValueRange {
}
