/*
 * A lily-pad block that spreads to nearby free spots on a fixed schedule, each copy carrying a
 * lower growth value until spreading stops at 0. Placing it schedules the first tick after 20, and
 * each tick that can spread schedules the next, so pads at growth 0 stop rescheduling themselves.
 * Growth is the block's whole metadata, mapped both ways by func_176203_a and func_176201_c.
 */
package net.syvatro.witchery.block;

import java.util.Random;

import net.minecraft.block.BlockLilyPad;
import net.minecraft.block.SoundType;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class BlockWitchLilyPad extends BlockLilyPad {

    public static final PropertyInteger GROWTH = PropertyInteger.func_177719_a("growth", 0, 4);

    /**
     * Twelve horizontal offsets; the four diagonals appear twice, so each diagonal is chosen 2/12
     * of the time and each straight neighbor 1/12.
     */
    private static final int[][] DIRECTIONS = {
            {-1,-1},{-1,-1},{-1,0},{-1,1},{-1,1},
            {0,-1},         {0,1},
            {1,-1},{1,-1},{1,0},{1,1},{1,1}
    };

    public BlockWitchLilyPad() {
        this.func_180632_j(this.func_176194_O().func_177621_b().func_177226_a(BlockWitchLilyPad.GROWTH, 0));
        this.func_149672_a(SoundType.field_185850_c);
    }

    /**
     * Called when the block is added to the world.
     */
    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
        worldIn.func_175684_a(pos, this, 20);
    }

    /**
     * Lilypads spread!
     */
    @Override
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
        if( !world.field_72995_K && this.canSpread(state) ) {
            int[] dir = DIRECTIONS[world.field_73012_v.nextInt(DIRECTIONS.length)];
            BlockPos targetPos = pos.func_177982_a(dir[0], 0, dir[1]);

            // The target must be empty and accepted by func_180671_f.
            if( world.func_175623_d(targetPos) && func_180671_f(world, targetPos, world.func_180495_p(targetPos)) ) {
                int curGrowth = state.func_177229_b(BlockWitchLilyPad.GROWTH);
                // The parent loses one growth with chance 1/curGrowth, and canSpread keeps
                // curGrowth above 0. At growth 4 the parent stays at 4 with chance 3/4 and the
                // copy gets 3; at growth 1 both end at 0.
                if( world.field_73012_v.nextInt(curGrowth) == 0 )
                    world.func_180501_a(pos, state.func_177226_a(BlockWitchLilyPad.GROWTH, curGrowth - 1), 3);
                world.func_180501_a(targetPos, state.func_177226_a(BlockWitchLilyPad.GROWTH, curGrowth - 1), 3);
            }

            // Rescheduled even when the chosen spot was blocked, so a growing pad keeps trying.
            world.func_175684_a(pos, this, 20);
        }
        super.func_180650_b(world, pos, state, rand);
    }

    private boolean canSpread(IBlockState meta) {
        return meta.func_177229_b(GROWTH) > 0;
    }

    @Override
    public int func_149745_a(Random rand) {
        return 1;
    }

    public Item func_180660_a(IBlockState metadata, Random rand, int fortune) {
        // Drops a vanilla lily pad one time in four, otherwise null.
        return rand.nextInt(4) == 0 ? Item.func_150898_a(Blocks.field_150392_bi) : null;
    }

    @Override
    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
        return new ItemStack(Blocks.field_150392_bi);
    }

    protected boolean func_149700_E() {
        return false;
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(BlockWitchLilyPad.GROWTH, meta);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(BlockWitchLilyPad.GROWTH);
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer.Builder(this).add(BlockWitchLilyPad.GROWTH).build();
    }
}
