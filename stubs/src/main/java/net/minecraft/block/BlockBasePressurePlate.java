// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockBasePressurePlate.
package net.minecraft.block;

import javax.annotation.Nullable;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public abstract class BlockBasePressurePlate extends Block {
    protected BlockBasePressurePlate(Material material) { this(material, material.getMaterialMapColor()); }
    protected BlockBasePressurePlate(Material material, MapColor color) { super(material, color); }

    /**
     * This stub always gives the unpressed plate, one sixteenth high; Minecraft gives a lower box
     * while the plate has redstone strength above zero.
     */
    @Override public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) { return new AxisAlignedBB(0.0625D, 0.0D, 0.0625D, 0.9375D, 0.0625D, 0.9375D); }
    @Override @Nullable public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return NULL_AABB; }
    @Override public boolean func_149662_c(IBlockState state) { return false; }
    @Override public boolean func_149686_d(IBlockState state) { return false; }
    @Override public boolean func_176205_b(IBlockAccess world, BlockPos pos) { return true; }
    @Override public boolean func_149744_f(IBlockState state) { return true; }
}
