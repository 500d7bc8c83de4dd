/*
 * When the thrown brew hits, it gives every living entity near the projectile Jump Boost and an
 * upward push that weakens with distance. Candidates come from the projectile's box grown by 5
 * sideways and 2 vertically, and are then filtered to a 5-block sphere. Players get their new
 * velocity through a PacketPushTarget sent to their client. Other entities have their motion
 * changed directly on the server.
 */
package net.syvatro.witchery.item.brews

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.init.MobEffects
import net.minecraft.potion.PotionEffect
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityWitchProjectile
import net.syvatro.witchery.network.PacketPushTarget
import net.syvatro.witchery.network.WitcheryNetworkChannel
import kotlin.math.sqrt

class ItemCursedLeapingBrew : ItemKettleBrew() {
    override fun impact(world: World, projectile: EntityWitchProjectile, caster: EntityLivingBase?, hit: RayTraceResult, enhanced: Boolean): Boolean {
        val livingEntity = hit.entityHit

        val radius = 5.0
        val impactArea = projectile.entityBoundingBox.grow(radius, 2.0, radius)

        for (entity in world.getEntitiesWithinAABB(EntityLivingBase::class.java, impactArea)) {
            val distance = entity.getDistanceSq(projectile)
            // Squared distance is compared with radius squared so no square root is needed for the
            // test itself. Entities more than about 2 blocks above or below are never in the box,
            // even inside the sphere.
            if (distance < radius * radius) {
                // The directly hit entity gets full power, others lose up to a quarter with distance
                val power = 1.0 - (if (entity == livingEntity) 0.0 else sqrt(distance) / radius * 0.25)
                // Example: a bystander 4 blocks away gets power 1 - 4/5*0.25 = 0.8, so
                // upwardMotion is 1.28, while the direct target gets 1.6.
                val upwardMotion = power * 1.6
                // 200 ticks at amplifier 3, which is Jump Boost IV.
                entity.addPotionEffect(PotionEffect(MobEffects.JUMP_BOOST, 200, 3))
                if (entity is EntityPlayerMP) {
                    WitcheryNetworkChannel.sendTo(PacketPushTarget(entity.motionX, entity.motionY + upwardMotion, entity.motionZ), entity)
                } else {
                    entity.motionY += upwardMotion
                }
            }
        }

        // Returns true whether or not anything was in range.
        return true
    }
}
