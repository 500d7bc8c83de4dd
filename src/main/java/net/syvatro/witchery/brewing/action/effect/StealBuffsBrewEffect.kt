package net.syvatro.witchery.brewing.action.effect

import net.minecraft.entity.EntityLivingBase
import net.minecraft.item.ItemStack
import net.minecraft.potion.PotionEffect
import net.minecraft.world.World
import net.minecraftforge.common.util.FakePlayer
import net.syvatro.witchery.brewing.ModifiersEffect

/**
 * Moves the target's beneficial effects to the one who cast the brew: one, and one more per
 * strength level. Without a caster they are only taken away.
 */
class StealBuffsBrewEffect(serializer: BrewEffectSerializer<*>, invertible: Boolean) : BrewActionEffect(serializer, invertible) {
    override fun doApplyToEntity(world: World, targetEntity: EntityLivingBase, modifiers: ModifiersEffect, actionStack: ItemStack) {
        val caster = modifiers.caster?.takeUnless { it is FakePlayer || it === targetEntity }
        val buffs = targetEntity.activePotionEffects.filter { !it.potion.isBadEffect }.take(1 + modifiers.getStrength())

        for (buff in buffs) {
            targetEntity.removePotionEffect(buff.potion)
            caster?.addPotionEffect(PotionEffect(buff))
        }
    }
}
