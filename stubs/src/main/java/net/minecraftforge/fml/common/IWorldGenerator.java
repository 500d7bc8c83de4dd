// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.IWorldGenerator.
package net.minecraftforge.fml.common;

import java.util.Random;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;

/** Adds features to a chunk once it has been generated (see GameRegistry.generateWorld). */
public interface IWorldGenerator {
    void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider);
}
