/*
 * An invisible block: it renders INVISIBLE, returns false from func_149662_c and func_176209_a,
 * and answers func_180646_a with the inherited field_185506_k.
 */
package net.syvatro.witchery.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockLight extends Block {
    public BlockLight() {
        super(Material.field_151579_a);
        func_149715_a(1f);
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.INVISIBLE;
    }

    @Override
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        return field_185506_k;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_176209_a(IBlockState state, boolean hitIfLiquid) {
        return false;
    }

    /**
     * Left empty, so none of the superclass behaviour for this call runs.
     */
    @Override
    public void func_180653_a(World worldIn, BlockPos pos, IBlockState state, float chance, int fortune) {
    }
}
