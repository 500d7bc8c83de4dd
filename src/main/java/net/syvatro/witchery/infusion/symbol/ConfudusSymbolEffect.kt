/*
 * Gives living targets hit by this projectile nausea for 600 ticks (30 seconds), with a search
 * radius of (effectLevel - 1) * 2.0: level 1 gives 0 and level 3 gives 4.
 */
package net.syvatro.witchery.infusion.symbol

import net.minecraft.entity.EntityLivingBase
import net.minecraft.init.MobEffects
import net.minecraft.potion.PotionEffect
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntitySpellEffect

class ConfudusSymbolEffect : ProjectileSymbolEffect() {

    init {
        color = 0xFFE900
        size = 1.5f
    }

    override fun onCollision(world: World, caster: EntityLivingBase, hit: RayTraceResult, spell: EntitySpellEffect) {
        applyEntityEffect(world, caster, hit, spell, (spell.effectLevel - 1) * 2.0) { _: EntityLivingBase, target: EntityLivingBase ->
            if (!target.isPotionActive(MobEffects.NAUSEA)) {
                target.addPotionEffect(PotionEffect(MobEffects.NAUSEA, 600))
            }
        }
    }
}
