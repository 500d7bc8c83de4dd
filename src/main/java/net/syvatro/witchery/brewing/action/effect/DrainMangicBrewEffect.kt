package net.syvatro.witchery.brewing.action.effect

import net.minecraft.entity.EntityLivingBase
import net.minecraft.init.MobEffects
import net.minecraft.item.ItemStack
import net.minecraft.world.World
import net.syvatro.witchery.brewing.ModifiersEffect

/**
 * Drains the target's magic: its beneficial effects end and, for strength above 0, it is weakened
 * for 30 seconds per strength level.
 */
class DrainMangicBrewEffect(serializer: BrewEffectSerializer<*>, invertible: Boolean) : BrewActionEffect(serializer, invertible) {
    override fun doApplyToEntity(world: World, targetEntity: EntityLivingBase, modifiers: ModifiersEffect, actionStack: ItemStack) {
        for (effect in targetEntity.activePotionEffects.filter { !it.potion.isBadEffect }) {
            targetEntity.removePotionEffect(effect.potion)
        }

        if (modifiers.getStrength() > 0) {
            PotionBrewEffect.applyPotionEffect(targetEntity, modifiers, MobEffects.WEAKNESS, 20 * 30 * modifiers.getStrength(), modifiers.noParticles, modifiers.caster)
        }
    }
}
