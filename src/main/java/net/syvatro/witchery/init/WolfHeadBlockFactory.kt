/*
 * Supplies a fresh BlockWolfHead constructed with false, whereas HellhoundHeadBlockFactory passes
 * true.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.block.BlockWolfHead

internal object WolfHeadBlockFactory : () -> BlockWolfHead {
    override fun invoke(): BlockWolfHead = BlockWolfHead(false)
}
