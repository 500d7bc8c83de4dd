/*
 * Creates a new WitcheryItemDoor for the given block each time it is invoked.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.item.WitcheryItemDoor

internal object PerpetualIceDoorItemFactory : (Block) -> WitcheryItemDoor {
    override fun invoke(block: Block) = WitcheryItemDoor(block)
}
