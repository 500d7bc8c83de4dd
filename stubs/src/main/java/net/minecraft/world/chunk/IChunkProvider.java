// Stand-in for the host's API (written from the project's callers): net.minecraft.world.chunk.IChunkProvider.
package net.minecraft.world.chunk;

public interface IChunkProvider {
}
