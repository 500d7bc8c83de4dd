/*
 * Wraps the given block in a new ItemAlderDoor, the same item type the alder door factory builds.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.item.ItemAlderDoor

object WitcheryBlocksDisguisedAlderDoor : (Block) -> ItemAlderDoor {
    override fun invoke(block: Block): ItemAlderDoor = ItemAlderDoor(block)
}
