// Stand-in for the host's API (written from the project's callers): net.minecraft.world.gen.feature.WorldGenHugeTrees.
package net.minecraft.world.gen.feature;

import java.util.Random;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A tree with a 2x2 trunk of baseHeight to baseHeight + extraRandomHeight - 1 blocks. */
public abstract class WorldGenHugeTrees extends WorldGenAbstractTree {
    protected final int baseHeight;
    protected final IBlockState woodMetadata;
    protected final IBlockState leavesMetadata;
    protected int extraRandomHeight;

    public WorldGenHugeTrees(boolean notify, int baseHeight, int extraRandomHeight, IBlockState wood, IBlockState leaves) {
        super(notify);
        this.baseHeight = baseHeight;
        this.extraRandomHeight = extraRandomHeight;
        this.woodMetadata = wood;
        this.leavesMetadata = leaves;
    }

    protected int getHeight(Random rand) { return baseHeight + (extraRandomHeight > 1 ? rand.nextInt(extraRandomHeight) : 0); }

    /** Room for the trunk and crown, on soil under all four trunk columns (made dirt). */
    protected boolean ensureGrowable(World world, Random rand, BlockPos pos, int height) {
        if (!hasRoom(world, pos, height, 2)) return false;
        for (BlockPos soil : new BlockPos[] {pos.down(), pos.down().east(), pos.down().south(), pos.down().south().east()}) {
            if (!isSoil(world, soil)) return false;
        }
        for (BlockPos soil : new BlockPos[] {pos.down(), pos.down().east(), pos.down().south(), pos.down().south().east()}) setDirtAt(world, soil);
        return true;
    }

    /** A flat disc of leaves around the 2x2 centre. */
    protected void growLeavesLayerStrict(World world, BlockPos center, int radius) {
        for (int x = -radius; x <= radius + 1; ++x) {
            for (int z = -radius; z <= radius + 1; ++z) {
                int dx = x - (x > 0 ? 1 : 0), dz = z - (z > 0 ? 1 : 0);
                if (dx * dx + dz * dz <= radius * radius) placeLeaves(world, center.add(x, 0, z), leavesMetadata);
            }
        }
    }
}
