package net.syvatro.witchery.rite.effect

import com.google.gson.JsonObject
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLiving
import net.minecraft.util.JsonUtils

/**
 * Imprisonment: creatures caught inside the circle can't leave; reaching the edge pulls them
 * back in. Players walk free.
 */
class RiteEffectProtectionCircleAttractive(radius: Int) : RiteEffectProtectionCircle(radius) {
    override fun guard(entity: Entity, distance: Double, reach: Double, towardsX: Double, towardsZ: Double) {
        if (entity is EntityLiving && distance > reach - 0.5 && distance <= reach + 0.5) {
            push(entity, -towardsX, -towardsZ)
        }
    }

    companion object {
        @JvmField
        val DESERIALIZER: (JsonObject) -> RiteEffectProtectionCircleAttractive = { RiteEffectProtectionCircleAttractive(JsonUtils.getInt(it, "radius", 0)) }
    }
}
