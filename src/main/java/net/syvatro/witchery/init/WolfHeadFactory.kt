/*
 * Singleton supplier returning a freshly constructed TileEntityWolfHead on each invocation.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.block.entity.TileEntityWolfHead

object WolfHeadFactory : () -> TileEntityWolfHead {
    override fun invoke(): TileEntityWolfHead {
        return TileEntityWolfHead()
    }
}
