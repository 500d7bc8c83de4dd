/*
 * Wraps the given block in a new WitcheryItemSeeds, the same construction the garlic factory uses.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.item.WitcheryItemSeeds

object WitcheryBlocksBelladonnaSeedsItem : (Block) -> WitcheryItemSeeds {
    override fun invoke(block: Block): WitcheryItemSeeds = WitcheryItemSeeds(block)
}
