/*
 * Both effects go through PotionBrewEffect.applyPotionEffect with the same modifiers, particle
 * setting and caster, so whatever that helper takes from the modifiers applies to both; only
 * entities are affected.
 */
package net.syvatro.witchery.brewing.action.effect

import net.minecraft.entity.EntityLivingBase
import net.minecraft.init.MobEffects
import net.minecraft.item.ItemStack
import net.minecraft.world.World
import net.syvatro.witchery.brewing.ModifiersEffect

/**
 * Makes the target drunk: nausea for 30 seconds, and slowness as well from strength 1.
 */
class BodegaBrewEffect(serializer: BrewEffectSerializer<*>, invertible: Boolean) : BrewActionEffect(serializer, invertible) {
    override fun doApplyToEntity(world: World, targetEntity: EntityLivingBase, modifiers: ModifiersEffect, actionStack: ItemStack) {
        // 20 ticks a second, so 600 ticks.
        PotionBrewEffect.applyPotionEffect(targetEntity, modifiers, MobEffects.field_76431_k, 20 * 30, modifiers.noParticles, modifiers.caster)

        // At strength 0 only nausea is applied.
        if (modifiers.getStrength() > 0) {
            PotionBrewEffect.applyPotionEffect(targetEntity, modifiers, MobEffects.field_76421_d, 20 * 30, modifiers.noParticles, modifiers.caster)
        }
    }
}
