// Stand-in for the host's API (written from the project's callers): net.minecraft.world.gen.feature.WorldGenerator.
package net.minecraft.world.gen.feature;

import java.util.Random;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Generates one feature at a position; notify says whether placed blocks tell their neighbours. */
public abstract class WorldGenerator {
    private final boolean doBlockNotify;

    public WorldGenerator() { this(false); }
    public WorldGenerator(boolean notify) { this.doBlockNotify = notify; }

    public abstract boolean func_180709_b(World world, Random rand, BlockPos position);
    public boolean generate(World world, Random rand, BlockPos position) { return func_180709_b(world, rand, position); }

    protected void setBlockAndNotifyAdequately(World world, BlockPos pos, IBlockState state) {
        world.setBlockState(pos, state, doBlockNotify ? 3 : 2);
    }
}
