// Stand-in for the host's API (written from the project's callers): net.minecraft.village.VillageCollection.
package net.minecraft.village;

public class VillageCollection extends net.minecraft.world.storage.WorldSavedData {
}
