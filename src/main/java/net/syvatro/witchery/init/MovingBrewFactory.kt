/*
 * Singleton function object producing a new TileEntityMovingBrew every time it is invoked.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.block.entity.TileEntityMovingBrew

object MovingBrewFactory : () -> TileEntityMovingBrew {
    override fun invoke(): TileEntityMovingBrew {
        return TileEntityMovingBrew()
    }
}
