// Stand-in for the host's API (written from the project's callers): net.minecraft.util.math.ChunkPos.
package net.minecraft.util.math;

public class ChunkPos {
}
