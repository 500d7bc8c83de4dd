/*
 * A function object that wraps any block it is given in a new ItemAlluringSkull on each call.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.item.ItemAlluringSkull

object WitcheryBlocksAlluringSkull : (Block) -> ItemAlluringSkull {
    override fun invoke(block: Block): ItemAlluringSkull = ItemAlluringSkull(block)
}
