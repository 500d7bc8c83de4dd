// Stand-in for the host's API (written from the project's callers): net.minecraft.world.chunk.IChunkProvider.
package net.minecraft.world.chunk;

/** Gives a world's chunks by chunk coordinates. */
public interface IChunkProvider {
    Chunk provideChunk(int x, int z);
}
