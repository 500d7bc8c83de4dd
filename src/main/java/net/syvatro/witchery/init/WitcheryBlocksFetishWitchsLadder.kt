/*
 * Looks up SPECTRAL_WITCHS_LADDER on the stored WitcheryBlocks each time it is invoked, so it sees
 * the current value.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.block.BlockWitchsLadderFetish

class WitcheryBlocksFetishWitchsLadder(private val blocks: WitcheryBlocks) : () -> BlockWitchsLadderFetish {
    override fun invoke(): BlockWitchsLadderFetish = blocks.SPECTRAL_WITCHS_LADDER
}
