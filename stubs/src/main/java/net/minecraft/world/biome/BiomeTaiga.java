// Stand-in for the host's API (written from the project's callers): net.minecraft.world.biome.BiomeTaiga.
package net.minecraft.world.biome;

public class BiomeTaiga extends net.minecraft.world.biome.Biome {
}
