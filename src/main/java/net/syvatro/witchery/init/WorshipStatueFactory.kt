/*
 * Singleton function object that constructs a new TileEntityWorshipStatue every time invoke is
 * called.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.block.entity.TileEntityWorshipStatue

object WorshipStatueFactory : () -> TileEntityWorshipStatue {
    override fun invoke(): TileEntityWorshipStatue {
        return TileEntityWorshipStatue()
    }
}
