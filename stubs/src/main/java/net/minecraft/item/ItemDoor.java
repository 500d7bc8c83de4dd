// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemDoor.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDoor;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemDoor extends Item {
    private final Block block;

    public ItemDoor(Block block) { this.block = block; }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (facing != EnumFacing.UP) return EnumActionResult.FAIL;
        if (!worldIn.getBlockState(pos).getBlock().isReplaceable(worldIn, pos)) pos = pos.offset(facing);
        ItemStack stack = player.getHeldItem(hand);
        if (!player.canPlayerEdit(pos, facing, stack) || !block.canPlaceBlockAt(worldIn, pos)) return EnumActionResult.FAIL;
        // The hinge is always left and no place sound plays; Minecraft's ItemDoor derives the
        // hinge from the hit point.
        placeDoor(worldIn, pos, EnumFacing.fromAngle(player.getRotationYaw()), block, false);
        stack.shrink(1);
        return EnumActionResult.SUCCESS;
    }

    /** Sets the lower and upper half of a closed door facing the given way. */
    public static void func_179235_a(World worldIn, BlockPos pos, EnumFacing facing, Block door, boolean isRightHinge) {
        // POWERED is fixed false and the hinge is never adjusted; Minecraft's placeDoor reads
        // redstone power, flips the hinge by neighbouring blocks and notifies neighbours.
        IBlockState state = door.getDefaultState().withProperty(BlockDoor.FACING, facing)
                .withProperty(BlockDoor.HINGE, isRightHinge ? BlockDoor.EnumHingePosition.RIGHT : BlockDoor.EnumHingePosition.LEFT)
                .withProperty(BlockDoor.POWERED, false).withProperty(BlockDoor.OPEN, false);
        worldIn.setBlockState(pos, state.withProperty(BlockDoor.HALF, BlockDoor.EnumDoorHalf.LOWER), 2);
        worldIn.setBlockState(pos.up(), state.withProperty(BlockDoor.HALF, BlockDoor.EnumDoorHalf.UPPER), 2);
    }
    public static void placeDoor(World worldIn, BlockPos pos, EnumFacing facing, Block door, boolean isRightHinge) {
        func_179235_a(worldIn, pos, facing, door, isRightHinge);
    }
}
