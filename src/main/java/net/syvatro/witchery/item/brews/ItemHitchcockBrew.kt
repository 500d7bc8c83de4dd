/*
 * Summons owls with a 400 lifetime above a struck living entity and hands it to each owl as a
 * target; any other hit falls back to dropItem.
 */
package net.syvatro.witchery.item.brews

import net.minecraft.entity.EntityLivingBase
import net.minecraft.init.SoundEvents
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityWitchProjectile
import net.syvatro.witchery.entity.passive.EntityOwl

class ItemHitchcockBrew : ItemKettleBrew(false) {
    override fun impact(
        world: World,
        projectile: EntityWitchProjectile,
        caster: EntityLivingBase?,
        hit: RayTraceResult,
        enhanced: Boolean,
    ): Boolean {
        val entityHit = hit.field_72308_g

        if (hit.field_72313_a == RayTraceResult.Type.ENTITY && entityHit is EntityLivingBase) {
            var i = 0
            // The bound is re-rolled on every check. It is always at least 3, so three owls are
            // certain, and a fourth spawns only if the check at i = 3 rolls 4, giving three or
            // four.
            while (i < world.field_73012_v.nextInt(2) + 3) {
                val owl = EntityOwl(world)

                // Each owl lands up to 2 blocks off on each horizontal axis and 1 or 2 blocks
                // above the entity's top, with yaw and pitch 0.
                owl.func_70012_b(
                    entityHit.field_70165_t + (-2 + world.field_73012_v.nextInt(5)).toDouble(),
                    entityHit.field_70163_u + entityHit.field_70131_O + (1 + world.field_73012_v.nextInt(2)).toDouble(),
                    entityHit.field_70161_v + (-2 + world.field_73012_v.nextInt(5)).toDouble(),
                    0f,
                    0f,
                )

                owl.func_70624_b(entityHit)

                owl.lifetime = 400

                world.func_72838_d(owl)
                // Pitch is 0.4 divided by a value from 0.8 to 1.2, so roughly 0.33 to 0.5.
                owl.func_184185_a(
                    SoundEvents.field_187534_aX,
                    0.5f,
                    0.4f /
                        (
                            owl.field_70170_p.field_73012_v.nextFloat() *
                                0.4f + 0.8f
                        ),
                )

                // Status 5 for the projectile is sent once per owl, not once per throw.
                world.func_72960_a(projectile, 5)
                i++
            }

            return true
        } else {
            return dropItem(world, hit)
        }
    }
}
