// Stand-in for the host's API (written from the project's callers): net.minecraft.world.gen.feature.WorldGenAbstractTree.
package net.minecraft.world.gen.feature;

public abstract class WorldGenAbstractTree extends net.minecraft.world.gen.feature.WorldGenerator {
}
