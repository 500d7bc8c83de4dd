package net.syvatro.witchery.init

import net.syvatro.witchery.block.BlockPerpetualIceSlab

// Reads the double slab lazily, so it can be referenced before it is registered
internal object PerpetualIceSlabDoubleGetter : () -> BlockPerpetualIceSlab.Double {
    override fun invoke() = WitcheryBlocks.PERPETUAL_ICE_SLAB_DOUBLE
}
