/*
 * Places a wolf-head block against the top or a side of a solid block. It refuses clicks on an
 * underside, on non-solid material, or where the player may not edit or the block cannot be
 * placed. On the server it sets the block with the clicked face as FACING, then looks up the tile
 * entity at the new position and gives it a rotation.
 */
package net.syvatro.witchery.item

import net.minecraft.block.Block
import net.minecraft.block.BlockDirectional
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemBlock
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.MathHelper
import net.minecraft.world.World
import net.syvatro.witchery.init.WitcheryTileEntities

class ItemWolfHead(block: Block) : ItemBlock(block) {
    init {
        setMaxDamage(0)
        setMaxStackSize(64)
    }

    override fun onItemUse(player: EntityPlayer, world: World, pos: BlockPos, hand: EnumHand, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float): EnumActionResult {
        if (facing == EnumFacing.DOWN) {
            return EnumActionResult.FAIL
        } else {
            val blockpos1 = world.getBlockState(pos).material

            if (!blockpos1.isSolid) {
                return EnumActionResult.FAIL
            } else {
                val itemstack = player.getHeldItem(hand)

                val blockpos = pos.offset(facing)

                if (!player.canPlayerEdit(blockpos, facing, itemstack))
                    return EnumActionResult.FAIL
                else if (!field_150939_a.canPlaceBlockAt(world, blockpos)) {
                    return EnumActionResult.FAIL
                } else {
                    if (!world.isRemote) {
                        // Placed on top: rotation follows the player's yaw in 16 steps
                        val i = if (facing == EnumFacing.UP) {
                            // Example: yaw 90 gives 90*16/360+0.5 = 4.5, floored to 4; yaw -90
                            // gives -3.5, floored to -4, which the mask 15 wraps to 12.
                            MathHelper.floor(player.rotationYaw * 16.0f / 360.0f + 0.5) and 15
                        } else {
                            // Side placements keep rotation 0 because FACING already carries their
                            // direction.
                            0
                        }

                        world.setBlockState(blockpos, field_150939_a.defaultState.withProperty(BlockDirectional.FACING, facing), 3)

                        WitcheryTileEntities.wolfHead.getAt(world, blockpos)?.apply {
                            rotation = i
                        }
                    }

                    // Runs outside the isRemote check, so the count drops on both sides, in
                    // creative mode too.
                    itemstack.shrink(1)
                    return EnumActionResult.SUCCESS
                }
            }
        }
    }
}
