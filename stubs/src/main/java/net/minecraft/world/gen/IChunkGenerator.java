// Stand-in for the host's API (written from the project's callers): net.minecraft.world.gen.IChunkGenerator.
package net.minecraft.world.gen;

/** Makes a world's chunks (the stand-in's worlds start empty: nothing generates). */
public interface IChunkGenerator {
}
