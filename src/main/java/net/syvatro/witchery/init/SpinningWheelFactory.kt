/*
 * Singleton function object that creates a fresh TileEntitySpinningWheel on every invocation.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.block.entity.TileEntitySpinningWheel

object SpinningWheelFactory : () -> TileEntitySpinningWheel {
    override fun invoke(): TileEntitySpinningWheel {
        return TileEntitySpinningWheel()
    }
}
