/*
 * A web-like block that returns Block.field_185506_k as its box and calls func_70110_aj on each
 * entity touching it. It has strength 8.0, renders in the cutout layer, and gives neither drops
 * nor a pick-block stack.
 */
package net.syvatro.witchery.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockWitchWeb extends Block {
    public BlockWitchWeb() {
        super(Material.field_151580_n);
        this.func_149713_g(1);
        this.func_149711_c(8.0f);
    }

    @Override
    public AxisAlignedBB func_180646_a(IBlockState blockState, final IBlockAccess worldIn, final BlockPos pos) {
        return Block.field_185506_k;
    }

    public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn) {
        // Runs on every contact call; the block keeps no state of its own about entities.
        entityIn.func_70110_aj();
    }

    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    public int func_149745_a(Random rand)
    {
        // Zero quantity together with the null item below means breaking yields nothing.
        return 0;
    }

    public Item func_180660_a(IBlockState metadata, Random rand, int fortune)
    {
        return null;
    }

    public ItemStack getPickBlock(final IBlockState state, final RayTraceResult target, final World world, final BlockPos pos, final EntityPlayer player) {
        // Returns the empty stack rather than this block's item, so picking gives nothing.
        return ItemStack.field_190927_a;
    }

    protected boolean func_149700_E() {
        return false;
    }
}
