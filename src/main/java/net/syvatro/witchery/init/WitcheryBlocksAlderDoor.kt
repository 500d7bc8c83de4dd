/*
 * Wraps the given block in a new ItemAlderDoor on every call.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.item.ItemAlderDoor

object WitcheryBlocksAlderDoor : (Block) -> ItemAlderDoor {
    override fun invoke(block: Block): ItemAlderDoor = ItemAlderDoor(block)
}
