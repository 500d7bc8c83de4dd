/*
 * Turns plain wicker bundles into bloodied ones. Used on a plain wicker bundle on the server, it
 * converts up to five plain bundles in the 3x3x3 cube around the clicked block, keeps each one's
 * axis and uses up one item. On the client, or on any other block, the default item-use result is
 * returned.
 */
package net.syvatro.witchery.item

import net.minecraft.block.BlockRotatedPillar
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.Item
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.util.rangeTo
class ItemDemonicBlood : Item() {
    override fun onItemUse(
        player: EntityPlayer,
        world: World,
        pos: BlockPos,
        hand: EnumHand,
        facing: EnumFacing,
        hitX: Float,
        hitY: Float,
        hitZ: Float
    ): EnumActionResult {
        if (!world.isRemote) {
            val state = world.getBlockState(pos)

            if (state.block == WitcheryBlocks.PLAIN_WICKER_BUNDLE) {
                // This caps conversions at five; the clicked block lies inside the cube and counts
                // like any other.
                var uses = 5

                // These opposite corners, one block out on each axis, bound the 27 positions
                // passed to rangeTo.
                val pos1 = pos.add(-1, -1, -1)
                val pos2 = pos.add(1, 1, 1)

                for (p in pos1.rangeTo(pos2)) {
                    if (uses <= 0) {
                        break
                    }

                    val state1 = world.getBlockState(p)

                    if (state1.block == WitcheryBlocks.PLAIN_WICKER_BUNDLE) {
                        // The AXIS value is copied so each pillar keeps its orientation, and flag
                        // 3 notifies neighbours and sends the change to clients.
                        world.setBlockState(
                            p,
                            WitcheryBlocks.BLOODIED_WICKER_BUNDLE.defaultState.withProperty(
                                BlockRotatedPillar.AXIS,
                                state1.getValue(BlockRotatedPillar.AXIS)
                            ),
                            3
                        )
                        uses--
                    }
                }

                // One item is spent per use, whatever the number of bundles changed and whatever
                // the game mode.
                player.getHeldItem(hand).shrink(1)
                return EnumActionResult.SUCCESS
            }
        }

        return super.onItemUse(player, world, pos, hand, facing, hitX, hitY, hitZ)
    }
}
