/*
 * Singleton function object creating a new TileEntityWolfAltar whenever it is invoked.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.block.entity.TileEntityWolfAltar

object WolfAltarFactory : () -> TileEntityWolfAltar {
    override fun invoke(): TileEntityWolfAltar {
        return TileEntityWolfAltar()
    }
}
