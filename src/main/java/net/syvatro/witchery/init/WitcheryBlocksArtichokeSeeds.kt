/*
 * Builds a fresh ItemArtichokeSeed around the block it is handed, one per invocation.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.item.ItemArtichokeSeed

object WitcheryBlocksArtichokeSeeds : (Block) -> ItemArtichokeSeed {
    override fun invoke(block: Block): ItemArtichokeSeed = ItemArtichokeSeed(block)
}
