// Stand-in for the host's API (written from the project's callers): net.minecraft.world.chunk.ChunkPrimer.
package net.minecraft.world.chunk;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;

/** The blocks of a chunk being generated, by chunk-local position (air where none was set). */
public class ChunkPrimer {
    private final IBlockState[] data = new IBlockState[65536];

    public IBlockState getBlockState(int x, int y, int z) {
        IBlockState state = data[x << 12 | z << 8 | y];
        return state == null ? Blocks.AIR.getDefaultState() : state;
    }

    public void setBlockState(int x, int y, int z, IBlockState state) { data[x << 12 | z << 8 | y] = state; }
}
