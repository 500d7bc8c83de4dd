/*
 * Singleton function object that constructs a fresh TileEntityLeechChest whenever it is invoked.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.block.entity.TileEntityLeechChest

object LeechChestFactory : () -> TileEntityLeechChest {
    override fun invoke(): TileEntityLeechChest {
        return TileEntityLeechChest()
    }
}
