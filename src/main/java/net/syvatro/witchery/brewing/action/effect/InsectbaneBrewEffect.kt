/*
 * Deals indirect magic damage, sourced to the caster, only to entities whose creature attribute is
 * ARTHROPOD. Any other entity is untouched.
 */
package net.syvatro.witchery.brewing.action.effect

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.EnumCreatureAttribute
import net.minecraft.item.ItemStack
import net.minecraft.util.DamageSource
import net.minecraft.world.World
import net.syvatro.witchery.brewing.ModifiersEffect

/**
 * Poisons arthropods (spiders, silverfish, endermites): 8 damage and 4 more per strength level.
 */
class InsectbaneBrewEffect(serializer: BrewEffectSerializer<*>, invertible: Boolean) : BrewActionEffect(serializer, invertible) {
    override fun doApplyToEntity(world: World, targetEntity: EntityLivingBase, modifiers: ModifiersEffect, actionStack: ItemStack) {
        // Only the ARTHROPOD attribute qualifies. Undead and other attributes take no damage from
        // this effect.
        if (targetEntity.creatureAttribute == EnumCreatureAttribute.ARTHROPOD) {
            // Damage is (8 + 4 * strength) scaled by powerScalingFactor. For example, strength 2
            // at a factor of 1.0 gives 16, converted to a float.
            targetEntity.attackEntityFrom(DamageSource.causeIndirectMagicDamage(modifiers.caster, modifiers.caster), ((8 + 4 * modifiers.getStrength()) * modifiers.powerScalingFactor).toFloat())
        }
    }
}
