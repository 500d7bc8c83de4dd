/*
 * A projectile symbol effect that, when it strikes a living entity not already under the given
 * potion effect, applies that effect for 6000 ticks at amplifier 9.
 */
package net.syvatro.witchery.infusion.symbol

import net.minecraft.entity.EntityLivingBase
import net.minecraft.init.MobEffects
import net.minecraft.potion.PotionEffect
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntitySpellEffect

class StupefySymbolEffect : ProjectileSymbolEffect(5, false, true, false, 0) {
    init {
        color = 0x4FF
        size = 1.5f
    }

    override fun onCollision(world: World, caster: EntityLivingBase, hit: RayTraceResult, spell: EntitySpellEffect) {
        val target = hit.field_72308_g
        // Targets that already have the effect are skipped, so later hits leave the existing
        // effect untouched.
        if (hit.field_72313_a == RayTraceResult.Type.ENTITY && target is EntityLivingBase && !target.func_70644_a(MobEffects.field_76421_d)) {
            target.func_70690_d(PotionEffect(MobEffects.field_76421_d, 6000, 9))
        }
    }
}
