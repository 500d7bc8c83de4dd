/*
 * Stateless function object that wraps the given block in a new WitcheryItemDoor.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.item.WitcheryItemDoor

internal object HawthornDoorItemFactory : (Block) -> WitcheryItemDoor {
    override fun invoke(block: Block) = WitcheryItemDoor(block)
}
