/*
 * Wraps the given block in a new WitcheryItemSeeds, serving as a (Block) -> item factory.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.item.WitcheryItemSeeds

internal object WormwoodSeedsFactory : (Block) -> WitcheryItemSeeds {
    override fun invoke(block: Block) = WitcheryItemSeeds(block)
}
