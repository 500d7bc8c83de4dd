/*
 * Supplies a fresh BlockWolfHead constructed with true on each call.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.block.BlockWolfHead

internal object HellhoundHeadBlockFactory : () -> BlockWolfHead {
    override fun invoke(): BlockWolfHead = BlockWolfHead(true)
}
