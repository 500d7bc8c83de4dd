// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockAir.
package net.minecraft.block;

import javax.annotation.Nullable;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** The empty block: no shape, no drops, always replaceable. */
public class BlockAir extends Block {
    protected BlockAir() { super(Material.AIR); }

    @Override public EnumBlockRenderType func_149645_b(IBlockState state) { return EnumBlockRenderType.INVISIBLE; }
    @Override @Nullable public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return NULL_AABB; }
    @Override public boolean func_149662_c(IBlockState state) { return false; }
    @Override public boolean func_149686_d(IBlockState state) { return false; }
    @Override public boolean func_176209_a(IBlockState state, boolean hitIfLiquid) { return false; }
    @Override public boolean func_176200_f(IBlockAccess world, BlockPos pos) { return true; }
    @Override public void func_180653_a(World world, BlockPos pos, IBlockState state, float chance, int fortune) { }
    @Override public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) { return BlockFaceShape.UNDEFINED; }
}
