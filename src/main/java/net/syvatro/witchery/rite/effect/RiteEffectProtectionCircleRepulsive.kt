package net.syvatro.witchery.rite.effect

import com.google.gson.JsonObject
import net.minecraft.entity.Entity
import net.minecraft.entity.monster.IMob
import net.minecraft.util.JsonUtils

/**
 * Sanctity: monsters can't stay inside the circle and are thrown back out over its edge.
 */
class RiteEffectProtectionCircleRepulsive(radius: Int) : RiteEffectProtectionCircle(radius) {
    override fun guard(entity: Entity, distance: Double, reach: Double, towardsX: Double, towardsZ: Double) {
        if (entity is IMob && distance <= reach + 0.5) {
            push(entity, towardsX, towardsZ)
        }
    }

    companion object {
        @JvmField
        val DESERIALIZER: (JsonObject) -> RiteEffectProtectionCircleRepulsive = { RiteEffectProtectionCircleRepulsive(JsonUtils.getInt(it, "radius", 0)) }
    }
}
