/*
 * Singleton supplier creating a new TileEntityKettle instance on every call to invoke.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.block.entity.TileEntityKettle

object KettleFactory : () -> TileEntityKettle {
    override fun invoke(): TileEntityKettle {
        return TileEntityKettle()
    }
}
