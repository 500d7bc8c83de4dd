/*
 * Clears slowness, mining fatigue and nausea from living targets hit by this projectile. The
 * search radius grows with the spell level, as (effectLevel - 1) * 2.0, so level 2 reaches 2
 * blocks. Each effect is checked and removed on its own, so a target with none of them is left
 * unchanged.
 */
package net.syvatro.witchery.infusion.symbol

import net.minecraft.entity.EntityLivingBase
import net.minecraft.init.MobEffects
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntitySpellEffect

class EnnervateSymbolEffect : ProjectileSymbolEffect(1, false, true) {

    init {
        color = 0xFF077B
        size = 1.5f
    }

    override fun onCollision(world: World, caster: EntityLivingBase, hit: RayTraceResult, spell: EntitySpellEffect) {
        applyEntityEffect(world, caster, hit, spell, (spell.effectLevel - 1) * 2.0) { _: EntityLivingBase, target: EntityLivingBase ->
            if (target.isPotionActive(MobEffects.SLOWNESS)) {
                target.removePotionEffect(MobEffects.SLOWNESS)
            }

            if (target.isPotionActive(MobEffects.MINING_FATIGUE)) {
                target.removePotionEffect(MobEffects.MINING_FATIGUE)
            }

            if (target.isPotionActive(MobEffects.NAUSEA)) {
                target.removePotionEffect(MobEffects.NAUSEA)
            }
        }
    }
}
