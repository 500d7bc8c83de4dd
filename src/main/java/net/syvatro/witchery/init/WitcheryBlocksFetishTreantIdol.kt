/*
 * Returns SPECTRAL_TRENT from the WitcheryBlocks passed in, looked up only when invoked, not when
 * constructed.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.block.BlockDirectionalFetish

class WitcheryBlocksFetishTreantIdol(private val blocks: WitcheryBlocks) : () -> BlockDirectionalFetish {
    override fun invoke(): BlockDirectionalFetish = blocks.SPECTRAL_TRENT
}
