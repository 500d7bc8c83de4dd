// Stand-in for the host's API (written from the project's callers): net.minecraft.world.gen.feature.WorldGenTrees.
package net.minecraft.world.gen.feature;

import java.util.Random;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A small tree: a trunk of minTreeHeight to minTreeHeight + 2 blocks under a four-layer crown of leaves. */
public class WorldGenTrees extends WorldGenAbstractTree {
    private final int minTreeHeight;
    private final boolean vinesGrow;
    private final IBlockState metaWood;
    private final IBlockState metaLeaves;

    public WorldGenTrees(boolean notify) { this(notify, 4, Blocks.LOG.getDefaultState(), Blocks.LEAVES.getDefaultState(), false); }

    public WorldGenTrees(boolean notify, int minTreeHeight, IBlockState wood, IBlockState leaves, boolean vinesGrow) {
        super(notify);
        this.minTreeHeight = minTreeHeight;
        this.metaWood = wood;
        this.metaLeaves = leaves;
        this.vinesGrow = vinesGrow;
    }

    @Override
    public boolean func_180709_b(World world, Random rand, BlockPos position) {
        int height = rand.nextInt(3) + minTreeHeight;
        if (!hasRoom(world, position, height, 1) || !isSoil(world, position.down())) return false;
        setDirtAt(world, position.down());
        int top = position.getY() + height;
        for (int y = top - 3; y <= top; ++y) {
            int radius = 1 - (y - top) / 2;
            for (int x = position.getX() - radius; x <= position.getX() + radius; ++x) {
                for (int z = position.getZ() - radius; z <= position.getZ() + radius; ++z) {
                    boolean corner = Math.abs(x - position.getX()) == radius && Math.abs(z - position.getZ()) == radius;
                    if (!corner || rand.nextInt(2) != 0 && y != top) placeLeaves(world, new BlockPos(x, y, z), metaLeaves);
                }
            }
        }
        for (int i = 0; i < height; ++i) placeLog(world, position.up(i), metaWood);
        // This stub places vines less often and more simply than the game's tree does. It puts a
        // vine in default state beside the trunk with a 1-in-3 chance, where the game uses 2-in-3,
        // sets the vine's facing, hangs vines from the leaves and adds cocoa.
        if (vinesGrow) {
            for (int i = 0; i < height; ++i) {
                for (net.minecraft.util.EnumFacing side : net.minecraft.util.EnumFacing.HORIZONTALS) {
                    BlockPos at = position.up(i).offset(side);
                    if (rand.nextInt(3) == 0 && world.isAirBlock(at)) setBlockAndNotifyAdequately(world, at, Blocks.VINE.getDefaultState());
                }
            }
        }
        return true;
    }
}
