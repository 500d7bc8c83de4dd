/*
 * Singleton supplier that constructs a fresh TileEntityPlacedItem on each call to invoke.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.block.entity.TileEntityPlacedItem

object PlacedItemFactory : () -> TileEntityPlacedItem {
    override fun invoke(): TileEntityPlacedItem {
        return TileEntityPlacedItem()
    }
}
