/*
 * Builds the distillery's slot layout over the tile entity at the given position; the !! throws
 * when no distillery tile is there.
 */
package net.syvatro.witchery.inventory

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.block.entity.TileEntityDistillery
import net.syvatro.witchery.init.WitcheryTileEntities

/**
 * The distillery's screen: two ingredients, the clay jars and four outputs.
 */
class ContainerDistillery(player: EntityPlayer, position: BlockPos) :
    ContainerDevice<TileEntityDistillery>(player, position, WitcheryTileEntities.DISTILLERY.getAt(player.world, position)!!) {
    /**
     * Device slots come first so their container indices fall in the range that ContainerDevice's
     * shift-click treats as the device, below the player's slots.
     */
    init {
        addDeviceSlot(0, 43, 15)
        addDeviceSlot(1, 43, 33)
        addSlotToContainer(SlotClayJar(tile, 2, 43, 53))

        // The four outputs form a two-by-two grid: i = 3 gives slot 6 at x 123, y 33.
        for (i in 0 until 4) {
            addDeviceSlot(3 + i, 105 + (i % 2) * 18, 15 + (i / 2) * 18)
        }

        addPlayerSlots(player)
    }
}
