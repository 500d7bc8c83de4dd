/*
 * Lays out the spinning wheel's five device slots over the tile entity at the given position, then
 * the player's slots, which must come after them.
 */
package net.syvatro.witchery.inventory

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.block.entity.TileEntitySpinningWheel
import net.syvatro.witchery.init.WitcheryTileEntities

/**
 * The spinning wheel's screen: the fibre, three additives and the result.
 */
class ContainerSpinningWheel(player: EntityPlayer, position: BlockPos) :
    ContainerDevice<TileEntitySpinningWheel>(player, position, WitcheryTileEntities.SPINNING_WHEEL.getAt(player.world, position)!!) {
    init {
        addDeviceSlot(0, 56, 17)

        // The three additives sit in one row 18 apart, so slot 3 lands at x 74.
        for (i in 1..3) {
            addDeviceSlot(i, 38 + (i - 1) * 18, 53)
        }

        addDeviceSlot(4, 116, 35)
        addPlayerSlots(player)
    }
}
