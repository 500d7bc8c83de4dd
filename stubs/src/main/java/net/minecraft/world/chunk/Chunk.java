// Stand-in for the host's API (written from the project's callers): net.minecraft.world.chunk.Chunk.
package net.minecraft.world.chunk;

public class Chunk {
}
