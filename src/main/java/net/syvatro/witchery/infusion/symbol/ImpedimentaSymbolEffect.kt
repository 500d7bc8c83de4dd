/*
 * Slows creatures at the landing point: each target other than the actor that isn't already slowed
 * gets Slowness II for 600 ticks, which is 30 seconds.
 */
package net.syvatro.witchery.infusion.symbol

import net.minecraft.entity.EntityLivingBase
import net.minecraft.init.MobEffects
import net.minecraft.potion.PotionEffect
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntitySpellEffect

class ImpedimentaSymbolEffect : ProjectileSymbolEffect() {

    init {
        color = 0x5E79FF
        size = 1.5f
    }

    override fun onCollision(world: World, caster: EntityLivingBase, hit: RayTraceResult, spell: EntitySpellEffect) {
        // Radius is (level - 1) * 3; an existing Slowness is never refreshed or raised by a
        // recast.
        applyEntityEffect(world, caster, hit, spell, (spell.effectLevel - 1) * 3.0) { actor, target ->
            if (target != actor && !target.isPotionActive(MobEffects.SLOWNESS)) {
                target.addPotionEffect(PotionEffect(MobEffects.SLOWNESS, 20 * 30, 1))
            }
        }
    }
}
