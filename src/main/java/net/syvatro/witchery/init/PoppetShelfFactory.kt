/*
 * Singleton function object returning a newly created TileEntityPoppetShelf whenever invoke is
 * called.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.block.entity.TileEntityPoppetShelf

object PoppetShelfFactory : () -> TileEntityPoppetShelf {
    override fun invoke(): TileEntityPoppetShelf {
        return TileEntityPoppetShelf()
    }
}
