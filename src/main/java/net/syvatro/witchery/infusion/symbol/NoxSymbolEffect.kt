/*
 * Removes every light-emitting block in a box reaching 10 blocks each way from the player, as long
 * as it can be broken, and drops it as an item when the block would normally drop something.
 */
package net.syvatro.witchery.infusion.symbol

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.util.canBreak
import net.syvatro.witchery.util.isBlockBreakable
import net.syvatro.witchery.util.rangeTo
class NoxSymbolEffect : SymbolEffect(50) {
    override fun perform(world: World, player: EntityPlayer, level: Int) {
        for (hit in (BlockPos(player.posX - 10, player.posY - 10, player.posZ - 10)).rangeTo(BlockPos(player.posX + 10, player.posY + 10, player.posZ + 10))) {
            val state = world.getBlockState(hit)
            // Light values are integers, so this test passes any block that gives light level 1 or
            // more.
            if (state.getLightValue(world, hit) > 0.8) {
                if (state.canBreak() && world.isBlockBreakable(hit, state)) {
                    world.setBlockToAir(hit)
                    // state was read before the block was cleared, so the drop uses the original
                    // block; blocks whose quantityDropped roll is 0 vanish without a drop.
                    if (state.block.quantityDropped(world.rand) > 0) {
                        state.block.dropBlockAsItem(world, hit, state, 0)
                    }
                }
            }
        }
    }
}
