// Stand-in for the host's API (written from the project's callers): net.minecraft.world.gen.feature.WorldGenTrees.
package net.minecraft.world.gen.feature;

public class WorldGenTrees extends net.minecraft.world.gen.feature.WorldGenAbstractTree {
}
