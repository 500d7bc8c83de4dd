// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockIce.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Slippery ice that melts into water in bright block light. */
public class BlockIce extends BlockBreakable {
    /**
     * Unlike Minecraft's BlockIce, this constructor sets no creative tab.
     */
    public BlockIce() {
        super(Material.ICE, false);
        this.slipperiness = 0.98F;
        setTickRandomly(true);
    }

    @Override public BlockRenderLayer func_180664_k() { return BlockRenderLayer.TRANSLUCENT; }
    @Override public int func_149745_a(Random random) { return 0; }
    @Override public EnumPushReaction func_149656_h(IBlockState state) { return EnumPushReaction.NORMAL; }

    @Override public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
        if (world.getLightFor(net.minecraft.world.EnumSkyBlock.BLOCK, pos) > 11 - getDefaultState().getLightOpacity(world, pos)) turnIntoWater(world, pos);
    }

    /**
     * This stub only turns ice into water on a bright random tick, whereas Minecraft's ice also
     * leaves water when broken without Silk Touch.
     */
    protected void turnIntoWater(World world, BlockPos pos) {
        if (world.provider.doesWaterVaporize()) {
            world.setBlockToAir(pos);
        } else {
            dropBlockAsItem(world, pos, world.getBlockState(pos), 0);
            world.setBlockState(pos, Blocks.WATER.getDefaultState());
            world.neighborChanged(pos, Blocks.WATER, pos);
        }
    }
}
