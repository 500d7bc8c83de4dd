/*
 * Applies hunger, and also weakness from strength 1 upward, each through applyPotionEffect, so
 * protection, the amplifier ceiling and duration modifiers all apply.
 */
package net.syvatro.witchery.brewing.action.effect

import net.minecraft.entity.EntityLivingBase
import net.minecraft.init.MobEffects
import net.minecraft.item.ItemStack
import net.minecraft.world.World
import net.syvatro.witchery.brewing.ModifiersEffect

/**
 * Wastes the target away: hunger for 30 seconds, and weakness too from strength 1.
 */
class WastingBrewEffect(serializer: BrewEffectSerializer<*>, invertible: Boolean) : BrewActionEffect(serializer, invertible) {
    override fun doApplyToEntity(world: World, targetEntity: EntityLivingBase, modifiers: ModifiersEffect, actionStack: ItemStack) {
        // 20 * 30 = 600 ticks before getModifiedDuration changes it.
        PotionBrewEffect.applyPotionEffect(targetEntity, modifiers, MobEffects.HUNGER, 20 * 30, modifiers.noParticles, modifiers.caster)

        // Both effects get the same amplifier from the same modifiers.
        if (modifiers.getStrength() > 0) {
            PotionBrewEffect.applyPotionEffect(targetEntity, modifiers, MobEffects.WEAKNESS, 20 * 30, modifiers.noParticles, modifiers.caster)
        }
    }
}
