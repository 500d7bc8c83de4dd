// Stand-in for the host's API (written from the project's callers): net.minecraft.world.gen.feature.WorldGenHugeTrees.
package net.minecraft.world.gen.feature;

public abstract class WorldGenHugeTrees extends net.minecraft.world.gen.feature.WorldGenAbstractTree {
}
