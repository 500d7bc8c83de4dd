/*
 * Returns SPECTRAL_SCARECROW from the stored WitcheryBlocks, read when invoked rather than when
 * constructed.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.block.BlockScarecrowFetish

class WitcheryBlocksFetishScarecrow(private val blocks: WitcheryBlocks) : () -> BlockScarecrowFetish {
    override fun invoke(): BlockScarecrowFetish = blocks.SPECTRAL_SCARECROW
}
