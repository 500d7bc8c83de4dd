/*
 * Places a player's worn Wearable Backpacks backpack in the world near them, moving its contents
 * into the placed block and clearing what the player wore. dropPlayerBackpack seeds 25 candidate
 * positions in a 5×5 square at the player's feet height and sorts them by distance. It then sweeps
 * the list repeatedly: each candidate tries placement, and on failure steps down through
 * replaceable blocks or up out of solid ones. Candidates drop out when they leave the world's
 * height range or use up a movement budget, so the loop ends either with a placement or with no
 * candidates left, and in that case the backpack stays on the player.
 */
package net.syvatro.witchery.integration

import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.sqrt

import net.mcft.copy.backpacks.api.BackpackHelper
import net.minecraft.entity.Entity
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos

class WearableBackpacksIntegration : WitcheryIntegration("wearablebackpacks") {
    override fun dropPlayerBackpack(player: EntityPlayer) {
        val backpack = BackpackHelper.getBackpack(player)
        if (backpack != null) {
            // An empty worn stack means there is nothing to place.
            if (!backpack.stack.isEmpty) {
                val world = player.world
                val coords = mutableListOf<BlockCoord>()
                for (x in -2..2) {
                    for (z in -2..2) {
                        coords.add(BlockCoord(player, x, z))
                    }
                }

                // Nearest positions first
                coords.sortWith(Comparator { first, second -> first.distance.compareTo(second.distance) })
                // Each sweep gives every remaining candidate one attempt and one step, so all
                // candidates move together in distance order and none is used up before the others
                // have been tried.
                while (coords.isNotEmpty()) {
                    val itr = coords.iterator()
                    while (itr.hasNext()) {
                        val coord = itr.next()
                        if (BackpackHelper.placeBackpack(
                                world,
                                coord,
                                backpack.stack,
                                player,
                                true
                            )
                        ) {
                            // The new tile entity takes over the data and the worn backpack is
                            // emptied, so contents move rather than duplicate; the !! relies on
                            // placement having left a backpack tile entity at coord.
                            BackpackHelper.getBackpack(world.getTileEntity(coord))!!.data = backpack.data
                            backpack.stack = ItemStack.EMPTY
                            backpack.data = null
                            return
                        }
                        val state = world.getBlockState(coord)
                        val replaceable = state.block.isReplaceable(world, coord)
                        // Sink through replaceable blocks, climb out of solid ones
                        coord.setPos(coord.x, coord.y + (if (replaceable) -1 else 1), coord.z)
                        // A step down costs 1 and a step up costs 5. Example: a candidate at
                        // distance 0.5 has a limit of 22, so it can sink 22 blocks, or climb 4
                        // times (5, 10, 15, 20) before the fifth climb reaches 25 and removes it.
                        coord.moved += if (replaceable) 1 else 5
                        // At the corner offset (2, 2) the distance is about 2.87, so the limit is
                        // about 12.5: twelve steps down or two climbs.
                        if ((coord.y <= 0) || (coord.y > world.height)
                            || (coord.moved > 24 - coord.distance * 4)
                        ) {
                            itr.remove()
                        }
                    }
                }
            }
        }
    }

    /**
     * x and z are floored from the player's position plus the offset, and y is the player's height
     * truncated to an int.
     */
    private class BlockCoord(entity: Entity, x: Int, z: Int) :
        BlockPos.MutableBlockPos((floor(entity.posX).toInt() + x), entity.posY.toInt(), floor(entity.posZ).toInt() + z) {
        var distance = 0.0
        var moved = 0

        init {
            // Measured from the block centre to the player's exact position once, at the start
            // position, and never updated as the coord moves; it serves as both the sort key and
            // the movement budget.
            distance =
                sqrt((this.x + 0.5 - entity.posX).pow(2.0) + (y + 0.5 - entity.posY).pow(2.0) + (this.z + 0.5 - entity.posZ).pow(
                    2.0
                ))
        }
    }
}
