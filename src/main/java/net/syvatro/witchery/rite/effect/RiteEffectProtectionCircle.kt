package net.syvatro.witchery.rite.effect

import java.util.concurrent.atomic.AtomicInteger
import net.minecraft.entity.Entity
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityCircle
import net.syvatro.witchery.rite.RiteHandler

/**
 * A circle that guards its edge every tick while the rite is kept up: each entity near the edge
 * ("radius" blocks from the heart, by default the rite's largest circle) is handed to guard.
 */
abstract class RiteEffectProtectionCircle(private val radius: Int) : RiteEffect() {
    override val runTime get() = 1

    override fun process(world: World, position: BlockPos, ticks: Int, stage: AtomicInteger, ritual: TileEntityCircle.ActivatedRitual): RiteHandler.Result {
        if (!world.isRemote) {
            val reach = if (radius > 0) radius.toDouble() else (ritual.circles.maxOfOrNull { it.size } ?: 3) + 1.0
            val centreX = position.x + 0.5
            val centreZ = position.z + 0.5
            val bounds = AxisAlignedBB(centreX - reach - 2, position.y - 1.0, centreZ - reach - 2, centreX + reach + 2, position.y + 5.0, centreZ + reach + 2)

            for (entity in world.getEntitiesWithinAABB(Entity::class.java, bounds)) {
                val dx = entity.posX - centreX
                val dz = entity.posZ - centreZ
                val distance = Math.sqrt(dx * dx + dz * dz)

                if (distance > 0.01) {
                    guard(entity, distance, reach, dx / distance, dz / distance)
                }
            }
        }

        return RiteHandler.Result.UPKEEP
    }

    /**
     * Acts on one entity; (towardsX, towardsZ) is the unit vector from the heart to it.
     */
    protected abstract fun guard(entity: Entity, distance: Double, reach: Double, towardsX: Double, towardsZ: Double)

    protected fun push(entity: Entity, x: Double, z: Double) {
        entity.motionX = x * 0.4
        entity.motionZ = z * 0.4
        entity.velocityChanged = true
    }
}
