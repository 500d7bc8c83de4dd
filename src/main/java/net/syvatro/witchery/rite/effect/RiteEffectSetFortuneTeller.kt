/*
 * Marks the player who started the rite as a fortune teller and completes at once.
 */
package net.syvatro.witchery.rite.effect

import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityCircle
import net.syvatro.witchery.rite.RiteHandler
import java.util.concurrent.atomic.AtomicInteger
import net.syvatro.witchery.util.extension

class RiteEffectSetFortuneTeller : RiteEffect() {
    override val runTime get() = 1

    override fun process(
        world: World,
        position: BlockPos,
        ticks: Int,
        stage: AtomicInteger,
        ritual: TileEntityCircle.ActivatedRitual
    ): RiteHandler.Result {
        // There is no side check and no refund path, so every call sets the flag on the initiating
        // player's extension and returns COMPLETED.
        ritual.getInitiatingPlayer(world).extension.isFortuneTeller = true
        return RiteHandler.Result.COMPLETED
    }
}
