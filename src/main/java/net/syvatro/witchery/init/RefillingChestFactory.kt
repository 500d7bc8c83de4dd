/*
 * Singleton supplier that builds a new TileEntityRefillingChest instance each time it is invoked.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.block.entity.TileEntityRefillingChest

object RefillingChestFactory : () -> TileEntityRefillingChest {
    override fun invoke(): TileEntityRefillingChest {
        return TileEntityRefillingChest()
    }
}
