/*
 * Removes up to strength plus one beneficial potion effects from the target, in the order
 * activePotionEffects lists them.
 */
package net.syvatro.witchery.brewing.action.effect

import net.minecraft.entity.EntityLivingBase
import net.minecraft.item.ItemStack
import net.minecraft.world.World
import net.syvatro.witchery.brewing.ModifiersEffect

/**
 * Takes beneficial potion effects off the target: one, and one more per strength level.
 */
class CureBuffsBrewEffect(serializer: BrewEffectSerializer<*>, invertible: Boolean) : BrewActionEffect(serializer, invertible) {
    override fun doApplyToEntity(world: World, targetEntity: EntityLivingBase, modifiers: ModifiersEffect, actionStack: ItemStack) {
        // filter builds a separate list, so removing effects in the loop does not alter the
        // collection being read. take returns every match if there are fewer than asked for.
        val buffs = targetEntity.activePotionEffects.filter { !it.potion.isBadEffect }.take(1 + modifiers.getStrength())

        for (buff in buffs) {
            targetEntity.removePotionEffect(buff.potion)
        }
    }
}
