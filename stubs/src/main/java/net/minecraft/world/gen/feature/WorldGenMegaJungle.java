// Stand-in for the host's API (written from the project's callers): net.minecraft.world.gen.feature.WorldGenMegaJungle.
package net.minecraft.world.gen.feature;

public class WorldGenMegaJungle extends net.minecraft.world.gen.feature.WorldGenHugeTrees {
}
