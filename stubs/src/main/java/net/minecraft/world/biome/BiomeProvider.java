// Stand-in for the host's API (written from the project's callers): net.minecraft.world.biome.BiomeProvider.
package net.minecraft.world.biome;

public class BiomeProvider {
}
