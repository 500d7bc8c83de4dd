/*
 * Reads WitcheryBlocks.SNOW_SLAB_DOUBLE at call time, so it sees whatever value the field holds
 * then.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.block.BlockSnowSlab

internal class SnowSlabDoubleGetter(receiver: WitcheryBlocks) : () -> BlockSnowSlab.Double {
    override fun invoke(): BlockSnowSlab.Double = WitcheryBlocks.SNOW_SLAB_DOUBLE
}
