/*
 * Singleton supplier returning a new TileEntitySilverVat instance whenever it is invoked.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.block.entity.TileEntitySilverVat

object SilverVatFactory : () -> TileEntitySilverVat {
    override fun invoke(): TileEntitySilverVat {
        return TileEntitySilverVat()
    }
}
