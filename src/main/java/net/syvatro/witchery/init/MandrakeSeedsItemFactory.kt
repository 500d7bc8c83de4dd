/*
 * Wraps the given block in a new WitcheryItemSeeds as a stateless (Block) -> WitcheryItemSeeds
 * function.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.item.WitcheryItemSeeds

internal object MandrakeSeedsItemFactory : (Block) -> WitcheryItemSeeds {
    override fun invoke(block: Block) = WitcheryItemSeeds(block)
}
