/*
 * Singleton function object returning a new TileEntityGrassper each time it is invoked.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.block.entity.TileEntityGrassper

object GrassperFactory : () -> TileEntityGrassper {
    override fun invoke(): TileEntityGrassper {
        return TileEntityGrassper()
    }
}
