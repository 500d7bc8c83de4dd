/*
 * Creates a new ItemChalk for the given block on every invocation.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.item.ItemChalk

object WitcheryBlocksCircle : (Block) -> ItemChalk {
    override fun invoke(block: Block): ItemChalk = ItemChalk(block)
}
