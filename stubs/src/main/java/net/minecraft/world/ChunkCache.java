// Stand-in for the host's API (written from the project's callers): net.minecraft.world.ChunkCache.
package net.minecraft.world;

public class ChunkCache implements net.minecraft.world.IBlockAccess {
}
