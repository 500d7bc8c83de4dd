/*
 * Singleton supplier that builds a fresh TileEntityWitchesOven instance on every call to invoke.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.block.entity.TileEntityWitchesOven

object WitchesOvenFactory : () -> TileEntityWitchesOven {
    override fun invoke(): TileEntityWitchesOven {
        return TileEntityWitchesOven()
    }
}
