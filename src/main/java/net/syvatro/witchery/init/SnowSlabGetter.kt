/*
 * Reads WitcheryBlocks.SNOW_SLAB on each call rather than at construction.
 */
package net.syvatro.witchery.init

import net.minecraft.block.BlockSlab

internal class SnowSlabGetter(receiver: WitcheryBlocks) : () -> BlockSlab {
    override fun invoke(): BlockSlab = WitcheryBlocks.SNOW_SLAB
}
