/*
 * Item form of a slab that can merge with an existing single slab into its double slab. The single
 * and double slab suppliers are called on every check, and a null double slab turns merging off. A
 * use first tries to merge into the clicked slab through its open face. Next, tryPlace tries the
 * neighbouring position, and otherwise ItemBlock placement takes over. canPlaceBlockOnSide mirrors
 * the open-face and neighbour checks.
 */
package net.syvatro.witchery.item

import net.minecraft.advancements.CriteriaTriggers
import net.minecraft.block.Block
import net.minecraft.block.BlockSlab
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.item.ItemBlock
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.SoundCategory
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

class WitcheryItemSlab(block: Block, private val singleSlab: () -> (BlockSlab), private val doubleSlab: () -> (BlockSlab?)) : ItemBlock(block) {
    override fun onItemUse(player: EntityPlayer, world: World, pos: BlockPos, hand: EnumHand, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float): EnumActionResult {
        val itemstack = player.getHeldItem(hand)

        return when {
            itemstack.isEmpty -> EnumActionResult.FAIL
            !player.canPlayerEdit(pos.offset(facing), facing, itemstack) -> EnumActionResult.FAIL
            else -> {
                val blockState = world.getBlockState(pos)

                if (blockState.block === singleSlab()) {
                    val isTop = blockState.getValue(BlockSlab.HALF) === BlockSlab.EnumBlockHalf.TOP

                    // The open face is the top of a bottom slab or the bottom of a top slab;
                    // clicking UP on a bottom slab merges it in place.
                    if ((facing === EnumFacing.UP && !isTop || facing === EnumFacing.DOWN && isTop)) {
                        doubleSlab()?.defaultState?.let { blockstate1 ->
                            val blockslab2 = blockstate1.getCollisionBoundingBox(world, pos)

                            // Merging needs a real collision box for the double slab, no entity
                            // inside that box at pos, and setBlockState to succeed.
                            if (blockslab2 !== Block.NULL_AABB
                                    && world.checkNoEntityCollision(blockslab2!!.offset(pos))
                                    && world.setBlockState(pos, blockstate1, 11)) {
                                blockstate1.block.getSoundType(blockstate1, world, pos, player).run {
                                    // Volume is averaged with 1 and pitch lowered: volume 1.0 and
                                    // pitch 1.0 become 1.0 and 0.8.
                                    world.playSound(player, pos, placeSound, SoundCategory.BLOCKS, (volume + 1.0f) / 2.0f, pitch * 0.8f)
                                    itemstack.shrink(1)

                                    if (player is EntityPlayerMP) {
                                        // Only a server-side player can fire the placed-block
                                        // advancement trigger.
                                        CriteriaTriggers.PLACED_BLOCK.trigger(player, pos, itemstack)
                                    }
                                }
                            }

                            // SUCCESS is returned whenever a double slab state exists, whether or
                            // not the merge above went through.
                            return EnumActionResult.SUCCESS
                        }
                    }
                }

                tryPlace(player, itemstack, world, pos.offset(facing)).run {
                    when {
                        // false from tryPlace hands the original position and face to ItemBlock's
                        // normal placement.
                        this -> EnumActionResult.SUCCESS
                        else -> super.onItemUse(player, world, pos, hand, facing, hitX, hitY, hitZ)
                    }
                }
            }
        }
    }

    /**
     * True when the clicked slab is open on the clicked side or the neighbour on that side is a
     * single slab; otherwise ItemBlock decides.
     */
    override fun canPlaceBlockOnSide(world: World, pos: BlockPos, side: EnumFacing, player: EntityPlayer, stack: ItemStack): Boolean {
        var placePos = pos

        val blockState = world.getBlockState(placePos)

        if (blockState.block == singleSlab()) {
            val slabType = blockState.getValue(BlockSlab.HALF)

            if (side == EnumFacing.UP && slabType == BlockSlab.EnumBlockHalf.BOTTOM || side == EnumFacing.DOWN && slabType == BlockSlab.EnumBlockHalf.TOP)
                return true
        }

        placePos = pos.offset(side)

        val state = world.getBlockState(placePos)

        return state.block == singleSlab() || super.canPlaceBlockOnSide(world, pos, side, player, stack)
    }

    /**
     * Returns true whenever pos holds the single slab and a double slab state exists, even if the
     * merge conditions fail. Unlike the in-place merge, it checks no half and fires no
     * advancement.
     */
    private fun tryPlace(player: EntityPlayer, itemstack: ItemStack, world: World, pos: BlockPos): Boolean {
        val blockstate = world.getBlockState(pos)

        return if (blockstate.block === singleSlab()) {
            doubleSlab()?.defaultState?.run {
                val blockslab2 = getCollisionBoundingBox(world, pos)

                if (blockslab2 !== Block.NULL_AABB
                        && world.checkNoEntityCollision(blockslab2!!.offset(pos))
                        && world.setBlockState(pos, this, 11)) {
                    block.getSoundType(this, world, pos, player).run {
                        world.playSound(player, pos, placeSound, SoundCategory.BLOCKS, (volume + 1.0f) / 2.0f, pitch * 0.8f)
                        itemstack.shrink(1)
                    }
                }

                true
            } ?: false
        } else {
            false
        }
    }
}
