/*
 * Defines a cactus-like block that hurts any entity touching it and yields nothing when broken or
 * picked. Its placement check and neighbor-change handler share one rule: the block is valid only
 * while BlockUtil reports the position under it as not replaceable, and the handler destroys the
 * block as soon as that rule fails.
 */
package net.syvatro.witchery.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.syvatro.witchery.util.BlockUtil;

public class BlockWitchCactus extends Block {
    /**
     * Box inset by 1/16 (0.0625) on all four sides and 1/16 short of the top, so it spans 0.0625
     * to 0.9375 horizontally and 0 to 0.9375 vertically.
     */
    private static final AxisAlignedBB AABB = new AxisAlignedBB(0.0625D, 0.0D, 0.0625D, 0.9375D, 0.9375D, 0.9375D);

    public BlockWitchCactus() {
        super(Material.field_151570_A);
        func_149711_c(0.4f);
        func_149672_a(SoundType.field_185854_g);
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState stateIn, IBlockAccess source, BlockPos pos) {
        return AABB;
    }

    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn) {
        // Deals 1.0 damage of DamageSource.field_76367_g on every call, with no cooldown kept by
        // the block itself.
        entityIn.func_70097_a(DamageSource.field_76367_g, 1.0f);
    }

    public Item func_180660_a(IBlockState metadata, Random rand, int fortune) {
        // Together with the zero quantity below, breaking the block yields nothing, even when it
        // is destroyed with drops enabled.
        return Items.field_190931_a;
    }

    public int func_149745_a(Random random) {
        return 0;
    }

    public ItemStack getPickBlock(final IBlockState state, final RayTraceResult target, final World world, final BlockPos pos, final EntityPlayer player) {
        return ItemStack.field_190927_a;
    }

    @Override
    public boolean func_176196_c(final World world, final BlockPos pos) {
        // Placement is allowed only when BlockUtil says the position from pos.func_177977_b() is
        // not replaceable.
        return !BlockUtil.isReplaceableBlock(world, pos.func_177977_b());
    }

    public void func_189540_a(final IBlockState state, final World world, final BlockPos pos, final Block blockIn, final BlockPos fromPos) {
        // Reuses the placement rule, so a neighbor change that leaves the supporting position
        // replaceable removes this block at once.
        if (!this.func_176196_c(world, pos)) {
            world.func_175655_b(pos, true);
        }
    }
}
