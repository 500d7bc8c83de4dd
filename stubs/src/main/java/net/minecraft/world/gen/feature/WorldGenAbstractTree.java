// Stand-in for the host's API (written from the project's callers): net.minecraft.world.gen.feature.WorldGenAbstractTree.
package net.minecraft.world.gen.feature;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class WorldGenAbstractTree extends WorldGenerator {
    public WorldGenAbstractTree(boolean notify) { super(notify); }

    /** A tree may grow through air, leaves, grass, dirt, logs, saplings and vines. */
    protected boolean canGrowInto(Block block) {
        Material material = block.getDefaultState().getMaterial();
        return material == Material.AIR || material == Material.LEAVES || block == Blocks.GRASS || block == Blocks.DIRT
                || block == Blocks.LOG || block == Blocks.LOG2 || block == Blocks.SAPLING || block == Blocks.VINE;
    }

    /**
     * Unlike Forge's version, which also accepts any block whose isWood answers true (every log
     * class, mods' logs included), only the game's two log blocks count here, besides air, leaves
     * and what canGrowInto allows.
     */
    public boolean isReplaceable(World world, BlockPos pos) {
        IBlockState state = world.getBlockState(pos);
        return world.isAirBlock(pos) || state.getMaterial() == Material.LEAVES || canGrowInto(state.getBlock());
    }

    /** Turns the soil under the trunk into dirt. */
    protected void setDirtAt(World world, BlockPos pos) {
        if (world.getBlockState(pos).getBlock() != Blocks.DIRT) setBlockAndNotifyAdequately(world, pos, Blocks.DIRT.getDefaultState());
    }

    /** The soil a sapling grows on: grass, dirt or farmland. */
    protected boolean isSoil(World world, BlockPos pos) {
        Block block = world.getBlockState(pos).getBlock();
        return block == Blocks.GRASS || block == Blocks.DIRT || block == Blocks.FARMLAND;
    }

    protected boolean hasRoom(World world, BlockPos pos, int height, int radius) {
        if (pos.getY() < 1 || pos.getY() + height + 1 > 256) return false;
        for (int y = pos.getY(); y <= pos.getY() + height + 1; ++y) {
            int r = y == pos.getY() ? 0 : (y >= pos.getY() + height - 1 ? radius + 1 : radius);
            for (int x = pos.getX() - r; x <= pos.getX() + r; ++x) {
                for (int z = pos.getZ() - r; z <= pos.getZ() + r; ++z) {
                    if (!isReplaceable(world, new BlockPos(x, y, z))) return false;
                }
            }
        }
        return true;
    }

    protected void placeLog(World world, BlockPos pos, IBlockState wood) {
        if (isReplaceable(world, pos)) setBlockAndNotifyAdequately(world, pos, wood);
    }

    protected void placeLeaves(World world, BlockPos pos, IBlockState leaves) {
        IBlockState state = world.getBlockState(pos);
        if (world.isAirBlock(pos) || state.getMaterial() == Material.LEAVES || state.getMaterial() == Material.VINE) setBlockAndNotifyAdequately(world, pos, leaves);
    }
}
