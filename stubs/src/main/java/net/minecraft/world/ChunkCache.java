// Stand-in for the host's API (written from the project's callers): net.minecraft.world.ChunkCache.
package net.minecraft.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

/** A view of a world's blocks (the region is not copied: reads go to the world). */
public class ChunkCache implements IBlockAccess {
    protected final World world;

    public ChunkCache(World world, BlockPos from, BlockPos to, int padding) { this.world = world; }

    @Override public TileEntity func_175625_s(BlockPos pos) { return world.getTileEntity(pos); }
    @Override public IBlockState func_180495_p(BlockPos pos) { return world.getBlockState(pos); }
}
