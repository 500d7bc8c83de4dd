/*
 * Produces a new WitcheryItemSeeds around the given block each time it is called.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.item.WitcheryItemSeeds

object WitcheryBlocksGarlic : (Block) -> WitcheryItemSeeds {
    override fun invoke(block: Block): WitcheryItemSeeds = WitcheryItemSeeds(block)
}
