/*
 * Builds a fresh WitcheryItemSeeds bound to the given block, so each call returns a new item.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.item.WitcheryItemSeeds

private object SnowbellSeedsItemFactory : Function1<Block, WitcheryItemSeeds> {
    override fun invoke(p1: Block) = WitcheryItemSeeds(p1)
}
