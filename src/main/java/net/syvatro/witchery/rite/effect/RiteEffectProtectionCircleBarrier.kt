package net.syvatro.witchery.rite.effect

import com.google.gson.JsonObject
import net.minecraft.entity.Entity
import net.minecraft.entity.IProjectile
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.JsonUtils

/**
 * Protection: nothing but players crosses into the circle. Creatures at the edge are turned away
 * and projectiles crossing it fall dead.
 */
class RiteEffectProtectionCircleBarrier(radius: Int) : RiteEffectProtectionCircle(radius) {
    override fun guard(entity: Entity, distance: Double, reach: Double, towardsX: Double, towardsZ: Double) {
        if (entity is EntityPlayer || distance < reach - 0.5 || distance > reach + 1.5) {
            return
        }

        if (entity is IProjectile) {
            entity.setDead()
        } else {
            push(entity, towardsX, towardsZ)
        }
    }

    companion object {
        @JvmField
        val DESERIALIZER: (JsonObject) -> RiteEffectProtectionCircleBarrier = { RiteEffectProtectionCircleBarrier(JsonUtils.getInt(it, "radius", 0)) }
    }
}
