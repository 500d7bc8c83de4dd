// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockLilyPad.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;

/** A plant that floats on still water or ice. */
public class BlockLilyPad extends BlockBush {
    protected static final AxisAlignedBB LILY_PAD_AABB = new AxisAlignedBB(0.0625D, 0.0D, 0.0625D, 0.9375D, 0.09375D, 0.9375D);

    public BlockLilyPad() { }

    /**
     * The real lily pad also destroys itself when a boat collides with it; this stub only passes
     * the call to the superclass.
     */
    @Override public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) { super.func_180634_a(world, pos, state, entity); }
    @Override public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) { return LILY_PAD_AABB; }

    @Override protected boolean func_185514_i(IBlockState state) {
        return state.getMaterial() == Material.WATER && state.getValue(BlockLiquid.LEVEL) == 0 || state.getMaterial() == Material.ICE;
    }

    @Override public boolean func_180671_f(World world, BlockPos pos, IBlockState state) {
        return pos.getY() >= 0 && pos.getY() < 256 && canSustainBush(world.getBlockState(pos.down()));
    }

    @Override public int func_176201_c(IBlockState state) { return 0; }
    @Override public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos) { return EnumPlantType.Water; }
}
