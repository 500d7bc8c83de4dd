/*
 * Builds a WitcheryItemSlab for a block and hands it the slab and double-slab getter objects, not
 * the slab blocks themselves.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.item.WitcheryItemSlab

internal object PerpetualIceSlabItemFactory : (Block) -> WitcheryItemSlab {
    override fun invoke(block: Block) = WitcheryItemSlab(block, PerpetualIceSlabGetter, PerpetualIceSlabDoubleGetter)
}
