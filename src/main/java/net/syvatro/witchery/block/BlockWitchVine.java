/*
 * A vine variant kept out of creative tabs (tab null) that ignores its update ticks and answers
 * false to func_176200_f, so the parent's tick behavior never runs.
 */
package net.syvatro.witchery.block;

import java.util.Random;

import net.minecraft.block.BlockVine;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockWitchVine extends BlockVine {
    public BlockWitchVine() {
        this.func_149647_a(null);
        this.func_149711_c(0.2f);
        this.func_149675_a(false);
    }

    @Override
    public boolean func_176200_f(final IBlockAccess worldIn, final BlockPos pos) {
        return false;
    }

    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) { /* NOOP */ }
}
