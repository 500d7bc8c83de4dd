package net.minecraft.item

import net.minecraft.block.Block
import net.minecraft.block.BlockDoor
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/**
 * The item of a block two blocks tall (a door, a mirror). It is placed like any block item, by its
 * lower half, and only where the block above that is free as well. A door gets both halves here,
 * facing the way the player looks; other blocks place their upper half themselves when placed.
 */
open class ItemTallBlock(block: Block) : ItemBlock(block) {
    override fun func_180614_a(player: EntityPlayer, worldIn: World, pos: BlockPos, hand: EnumHand, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float): EnumActionResult {
        // The same choice the block item makes: the clicked block if it can be replaced, else the
        // one on the clicked face.
        val lower = if (worldIn.getBlockState(pos).block.isReplaceable(worldIn, pos)) pos else pos.offset(facing)
        val upper = lower.up()

        if (upper.y >= worldIn.height || !worldIn.getBlockState(upper).block.isReplaceable(worldIn, upper) ||
            !player.canPlayerEdit(upper, facing, player.getHeldItem(hand))) {
            return EnumActionResult.FAIL
        }

        return super.func_180614_a(player, worldIn, pos, hand, facing, hitX, hitY, hitZ)
    }

    override fun placeBlockAt(stack: ItemStack, player: EntityPlayer, world: World, pos: BlockPos, side: EnumFacing, hitX: Float, hitY: Float, hitZ: Float, newState: IBlockState): Boolean {
        if (func_179223_d() !is BlockDoor) {
            return super.placeBlockAt(stack, player, world, pos, side, hitX, hitY, hitZ, newState)
        }

        val lower = newState.withProperty(BlockDoor.field_176520_a, player.horizontalFacing).withProperty(BlockDoor.HALF, BlockDoor.EnumDoorHalf.LOWER)
        val upper = pos.up()

        // The upper half goes first, so the lower one never stands alone and breaks.
        world.setBlockState(upper, lower.withProperty(BlockDoor.HALF, BlockDoor.EnumDoorHalf.UPPER), 2)

        if (!super.placeBlockAt(stack, player, world, pos, side, hitX, hitY, hitZ, lower)) {
            world.setBlockToAir(upper)
            return false
        }

        return true
    }
}
