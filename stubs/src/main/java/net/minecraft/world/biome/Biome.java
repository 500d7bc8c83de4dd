// Stand-in for the host's API (written from the project's callers): net.minecraft.world.biome.Biome.
package net.minecraft.world.biome;

public abstract class Biome extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<net.minecraft.world.biome.Biome> {
    public static class SpawnListEntry extends net.minecraft.util.WeightedRandom.Item {
    }

    public static class BiomeProperties {
    }

}
