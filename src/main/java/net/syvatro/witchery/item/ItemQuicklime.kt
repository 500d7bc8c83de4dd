/*
 * A thrown kettle brew that acts when it strikes a living entity. It gives the target a 60-tick
 * potion effect if that effect is absent, then deals thrown damage attributed to the projectile
 * and caster, more against slimes and against targets at full health. The result then comes from
 * dropItem.
 */
package net.syvatro.witchery.item

import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.monster.EntitySlime
import net.minecraft.init.MobEffects
import net.minecraft.potion.PotionEffect
import net.minecraft.util.DamageSource
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityWitchProjectile
import net.syvatro.witchery.item.brews.ItemKettleBrew

class ItemQuicklime : ItemKettleBrew(false) {
    override fun impact(
        world: World,
        projectile: EntityWitchProjectile,
        caster: EntityLivingBase?,
        hit: RayTraceResult,
        enhanced: Boolean
    ): Boolean {
        if (hit.field_72313_a == RayTraceResult.Type.ENTITY) {
            val living = hit.field_72308_g

            if (living is EntityLivingBase) {
                // The effect is applied only when it is not already active, so a repeat hit does
                // not reset its remaining time.
                if (!living.func_70644_a(MobEffects.field_76440_q)) {
                    living.func_70690_d(PotionEffect(MobEffects.field_76440_q, 60, 0))
                }

                val amount: Float

                // The slime test comes first, so a full-health slime takes 4.0, not 0.5. Any other
                // target takes 0.5 only when health exactly equals max health, such as 20.0 of
                // 20.0, and takes 0.1 after any loss.
                amount = if (living is EntitySlime) {
                    4.0f
                } else if (living.func_110143_aJ() == living.func_110138_aP()) {
                    0.5f
                } else {
                    0.1f
                }

                living.func_70097_a(
                    DamageSource.func_76356_a(
                        projectile as Entity?,
                        caster as Entity?
                    ), amount
                )
            }
        }

        return dropItem(world, hit)
    }
}
