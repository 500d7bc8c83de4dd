// Stand-in for the host's API (written from the project's callers): net.minecraft.world.biome.BiomeProvider.
package net.minecraft.world.biome;

import net.minecraft.util.math.BlockPos;

/** Gives every position of a world one biome, and temperatures by height. */
public class BiomeProvider {
    private final Biome biome;

    public BiomeProvider(Biome biome) { this.biome = biome; }

    public Biome getBiome(BlockPos pos) { return biome; }
    public Biome getBiome(BlockPos pos, Biome fallback) { return biome == null ? fallback : biome; }

    /** The temperature passed in, as the world's climate gives it at that height. */
    public float func_76939_a(float temperature, int height) { return temperature; }
    public float getTemperatureAtHeight(float temperature, int height) { return func_76939_a(temperature, height); }
}
