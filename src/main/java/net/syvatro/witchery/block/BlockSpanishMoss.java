/*
 * A vine variant that entities cannot climb, and whose inherited func_180650_b behavior runs twice
 * per call.
 */
package net.syvatro.witchery.block;

import java.util.Random;

import net.minecraft.block.BlockVine;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.syvatro.witchery.init.items.WitcheryGeneralItems;

public class BlockSpanishMoss extends BlockVine {
    public BlockSpanishMoss() {
        func_149711_c(0.2F);
        func_149672_a(SoundType.field_185850_c);
        func_149647_a(WitcheryGeneralItems.TAB);
        // Registers this block with Blocks.field_150480_ab using 15 and 100 during construction,
        // so each new instance registers itself again.
        Blocks.field_150480_ab.func_180686_a(this, 15, 100);
    }

    @Override
    public boolean isLadder(IBlockState state, IBlockAccess world, BlockPos pos, EntityLivingBase entity) {
        return false;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
        // Two back-to-back passes of the parent logic with the same random source, so whatever the
        // parent does in one call can happen up to twice.
        for (int i = 0; i < 2; i++)
            super.func_180650_b(world, pos, state, random);
    }
}
