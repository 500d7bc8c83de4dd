/*
 * Yanks living entities near the point of impact toward the caster. impact gathers candidates and
 * pull sets their motion, but EntityDragon and EntityHornedHuntsman are never moved. Nothing
 * happens without a caster or when field_72995_K is set.
 */
package net.syvatro.witchery.item.brews

import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.boss.EntityDragon
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.init.MobEffects
import net.minecraft.potion.PotionEffect
import net.minecraft.util.math.MathHelper
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityWitchProjectile
import net.syvatro.witchery.entity.monster.EntityHornedHuntsman
import net.syvatro.witchery.network.PacketPushTarget
import net.syvatro.witchery.network.WitcheryNetworkChannel

class ItemFrogsTongueBrew : ItemKettleBrew(false) {
    override fun impact(
        world: World,
        projectile: EntityWitchProjectile,
        caster: EntityLivingBase?,
        hit: RayTraceResult,
        enhanced: Boolean,
    ): Boolean {
        if (!world.field_72995_K && caster != null) {
            val r = 4.0
            // The box grows 4 horizontally and 2 vertically, and the squared-distance check below
            // trims it to a 4-block radius around the projectile, leaving out the caster.
            val nearbyEntities =
                world.func_72872_a(
                    EntityLivingBase::class.java,
                    projectile.func_174813_aQ().func_72314_b(
                        r,
                        2.0,
                        r,
                    ),
                )

            for (livingEntity in nearbyEntities) {
                val distanceSq =
                    livingEntity.func_70092_e(
                        projectile.field_70165_t,
                        projectile.field_70163_u,
                        projectile.field_70161_v,
                    )
                if (distanceSq < r * r && livingEntity !== caster) {
                    // The target point is the caster's position at the moment of impact.
                    pull(
                        livingEntity,
                        caster.field_70165_t,
                        caster.field_70163_u,
                        caster.field_70161_v,
                    )
                }
            }
        }

        return true
    }

    private fun pull(
        entity: Entity,
        posX: Double,
        posY: Double,
        posZ: Double,
    ) {
        if (entity !is EntityDragon && entity !is EntityHornedHuntsman) {
            var d = posX - entity.field_70165_t
            var d1 = posY - entity.field_70163_u
            var d2 = posZ - entity.field_70161_v
            val d3 = MathHelper.func_76133_a(d * d + d1 * d1 + d2 * d2).toDouble()
            val f2 = 0.15f
            // Dividing by d3 and multiplying back cancels, so the horizontal push is 0.15 times
            // the offset: a target 6 blocks from the caster along x gets 0.9 toward it. The upward
            // speed is always 0.4, whatever the height difference.
            d = d / d3 * f2 * d3
            d1 = 0.4
            d2 = d2 / d3 * f2 * d3

            if (entity is EntityLivingBase) {
                // Living targets also get a 20-tick MobEffects.field_76430_j effect at amplifier
                // 1.
                entity.func_70690_d(PotionEffect(MobEffects.field_76430_j, 20, 1))
            }

            // An EntityPlayerMP receives the velocity through a PacketPushTarget sent to it, while
            // other entities have their motion fields set here directly.
            if (entity is EntityPlayerMP) {
                WitcheryNetworkChannel.sendTo(PacketPushTarget(d, d1, d2), entity)
            } else {
                entity.field_70159_w = d
                entity.field_70181_x = d1
                entity.field_70179_y = d2
            }
        }
    }
}
