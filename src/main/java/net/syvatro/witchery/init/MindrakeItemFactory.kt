/*
 * Builds a WitcheryItemSeeds for the block it is given, the same construction as
 * MandrakeSeedsItemFactory.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.item.WitcheryItemSeeds

internal object MindrakeItemFactory : (Block) -> WitcheryItemSeeds {
    override fun invoke(block: Block) = WitcheryItemSeeds(block)
}
