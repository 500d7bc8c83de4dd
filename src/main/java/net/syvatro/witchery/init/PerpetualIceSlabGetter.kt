package net.syvatro.witchery.init

import net.minecraft.block.BlockSlab

// Reads the slab lazily, so it can be referenced before it is registered
internal object PerpetualIceSlabGetter : () -> BlockSlab {
    override fun invoke() = WitcheryBlocks.PERPETUAL_ICE_SLAB
}
