// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemBed.
package net.minecraft.item;

import net.minecraft.block.BlockBed;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A bed: used on the top of a block, it places the foot there and the head one block further the way the player faces. */
public class ItemBed extends Item {
    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (facing != EnumFacing.UP) return EnumActionResult.FAIL;
        if (!worldIn.getBlockState(pos).getBlock().isReplaceable(worldIn, pos)) pos = pos.up();
        EnumFacing way = player.getHorizontalFacing();
        BlockPos head = pos.offset(way);
        ItemStack stack = player.getHeldItem(hand);
        if (!player.canPlayerEdit(pos, facing, stack) || !player.canPlayerEdit(head, facing, stack)
                || !worldIn.getBlockState(pos).getBlock().isReplaceable(worldIn, pos) || !worldIn.getBlockState(head).getBlock().isReplaceable(worldIn, head)
                || !worldIn.getBlockState(pos.down()).isTopSolid() || !worldIn.getBlockState(head.down()).isTopSolid()) {
            return EnumActionResult.FAIL;
        }
        IBlockState foot = Blocks.BED.getDefaultState().withProperty(BlockBed.FACING, way).withProperty(BlockBed.OCCUPIED, false).withProperty(BlockBed.PART, BlockBed.EnumPartType.FOOT);
        worldIn.setBlockState(pos, foot, 10);
        worldIn.setBlockState(head, foot.withProperty(BlockBed.PART, BlockBed.EnumPartType.HEAD), 10);
        stack.shrink(1);
        return EnumActionResult.SUCCESS;
    }
}
