// Stand-in for the host's API (written from the project's callers): net.minecraft.world.gen.IChunkGenerator.
package net.minecraft.world.gen;

public interface IChunkGenerator {
}
