// Stand-in for the host's API (written from the project's callers): net.minecraft.block.state.pattern.BlockPattern.
package net.minecraft.block.state.pattern;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import net.minecraft.block.state.BlockWorldState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockPattern {
    /** A cache of lazily read world positions, as the pattern matchers use it. */
    public static LoadingCache<BlockPos, BlockWorldState> func_181627_a(World world, boolean forceLoad) {
        return CacheBuilder.newBuilder().build(new CacheLoader<BlockPos, BlockWorldState>() {
            @Override public BlockWorldState load(BlockPos pos) { return new BlockWorldState(world, pos, forceLoad); }
        });
    }
    public static LoadingCache<BlockPos, BlockWorldState> createLoadingCache(World world, boolean forceLoad) { return func_181627_a(world, forceLoad); }
}
