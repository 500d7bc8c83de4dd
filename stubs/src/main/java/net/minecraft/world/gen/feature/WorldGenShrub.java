// Stand-in for the host's API (written from the project's callers): net.minecraft.world.gen.feature.WorldGenShrub.
package net.minecraft.world.gen.feature;

public class WorldGenShrub extends net.minecraft.world.gen.feature.WorldGenTrees {
}
