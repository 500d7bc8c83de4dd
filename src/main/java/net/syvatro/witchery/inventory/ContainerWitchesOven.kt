/*
 * Lays out the witches' oven's slots by the tile's own slot constants, so the screen follows the
 * tile's numbering whatever those values are.
 */
package net.syvatro.witchery.inventory

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.block.entity.TileEntityWitchesOven
import net.syvatro.witchery.init.WitcheryTileEntities

/**
 * The witches' oven's screen: what is smelted, the fuel, the result, the fume and the clay jars.
 */
class ContainerWitchesOven(player: EntityPlayer, position: BlockPos) :
    ContainerDevice<TileEntityWitchesOven>(player, position, WitcheryTileEntities.WITCHES_OVEN.getAt(player.world, position)!!) {
    /**
     * The order of these calls sets the container indices, and a shift-click from the player's
     * inventory tries the device slots in that order, input first and fume last.
     */
    init {
        addDeviceSlot(TileEntityWitchesOven.INPUT_SLOT, 56, 17)
        addSlotToContainer(SlotClayJar(tile, TileEntityWitchesOven.JAR_SLOT, 80, 53))
        addDeviceSlot(TileEntityWitchesOven.FUEL_SLOT, 56, 53)
        addDeviceSlot(TileEntityWitchesOven.RESULT_SLOT, 116, 35)
        addDeviceSlot(TileEntityWitchesOven.FUME_SLOT, 116, 53)
        addPlayerSlots(player)
    }
}
