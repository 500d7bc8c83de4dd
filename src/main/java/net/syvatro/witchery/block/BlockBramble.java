/*
 * Abstract base for plant-material blocks whose subclasses must supply the contact handler
 * func_180634_a. Placement is allowed only while world.func_175623_d is false for
 * pos.func_177977_b(). Every neighbour notification re-runs that check through
 * checkBlockCoordValid, which calls func_176226_b and then func_175698_g when it fails.
 */
package net.syvatro.witchery.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.syvatro.witchery.init.items.WitcheryGeneralItems;

public abstract class BlockBramble extends Block {
    /**
     * Covers about 0.05 to 0.95 on x and z and the full 0 to 1 height.
     */
    private static final AxisAlignedBB AABB = new AxisAlignedBB(0.05000000074505806D, 0.0D, 0.05000000074505806D, 0.949999988079071D, 1.0D, 0.949999988079071D);

    public BlockBramble() {
        super(Material.field_151585_k);
        func_149711_c(20.0F);
        func_149752_b(1000);
        func_149647_a(WitcheryGeneralItems.TAB);
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return BlockBramble.AABB;
    }

    @Override
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        return BlockBramble.field_185506_k;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState blockState) {
        return false;
    }

    @Override
    public boolean func_176196_c(World world, BlockPos pos) {
        return !world.func_175623_d(pos.func_177977_b());
    }

    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
        this.checkBlockCoordValid(worldIn, pos);
    }

    @Override
    public abstract void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity);

    /**
     * Final, so subclasses keep the same rule. The state passed to func_176226_b is read from the
     * world before func_175698_g is called, so it reflects the block as it was when the check
     * failed.
     */
    protected final void checkBlockCoordValid(World world, BlockPos pos) {
        if (!this.func_176196_c(world, pos)) {
            this.func_176226_b(world, pos, world.func_180495_p(pos), 0);
            world.func_175698_g(pos);
        }
    }

    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }
}
