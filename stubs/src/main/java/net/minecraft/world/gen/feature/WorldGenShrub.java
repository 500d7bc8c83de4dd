// Stand-in for the host's API (written from the project's callers): net.minecraft.world.gen.feature.WorldGenShrub.
package net.minecraft.world.gen.feature;

import java.util.Random;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A bush: one log on the ground under a three-layer mound of leaves. */
public class WorldGenShrub extends WorldGenTrees {
    private final IBlockState leavesMetadata;
    private final IBlockState woodMetadata;

    public WorldGenShrub(IBlockState wood, IBlockState leaves) {
        super(false);
        this.woodMetadata = wood;
        this.leavesMetadata = leaves;
    }

    @Override
    public boolean func_180709_b(World world, Random rand, BlockPos position) {
        while (position.getY() > 0 && world.isAirBlock(position.down())) position = position.down();
        // Here the shrub fails with false when the block below is not soil, and it sinks only
        // through air. The game's shrub also sinks through leaves and still returns true when it
        // finds no soil.
        if (!isSoil(world, position.down())) return false;
        setBlockAndNotifyAdequately(world, position, woodMetadata);
        for (int y = position.getY(); y <= position.getY() + 2; ++y) {
            int radius = 2 - (y - position.getY());
            for (int x = position.getX() - radius; x <= position.getX() + radius; ++x) {
                for (int z = position.getZ() - radius; z <= position.getZ() + radius; ++z) {
                    boolean corner = Math.abs(x - position.getX()) == radius && Math.abs(z - position.getZ()) == radius;
                    if (!corner || rand.nextInt(2) != 0) placeLeaves(world, new BlockPos(x, y, z), leavesMetadata);
                }
            }
        }
        return true;
    }
}
