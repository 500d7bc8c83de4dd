/*
 * Builds the slab item for the given block and pairs it with getters that look up the single and
 * double snow slabs only when called.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.item.WitcheryItemSlab

internal object SnowSlabItemFactory : (Block) -> WitcheryItemSlab {
    override fun invoke(receiver: Block): WitcheryItemSlab =
        WitcheryItemSlab(
            receiver,
            SnowSlabGetter(WitcheryBlocks),
            SnowSlabDoubleGetter(WitcheryBlocks)
        )
}
