package net.syvatro.witchery.brewing.action.effect

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.monster.IMob
import net.minecraft.item.ItemStack
import net.minecraft.util.DamageSource
import net.minecraft.world.World
import net.syvatro.witchery.brewing.ModifiersEffect

/**
 * Harms demons, the hostile creatures that fire does not hurt: 6 damage and 4 more per strength
 * level, scaled by how squarely the brew hit.
 */
class DemonbaneBrewEffect(serializer: BrewEffectSerializer<*>, invertible: Boolean) : BrewActionEffect(serializer, invertible) {
    override fun doApplyToEntity(world: World, targetEntity: EntityLivingBase, modifiers: ModifiersEffect, actionStack: ItemStack) {
        if (targetEntity is IMob && targetEntity.isImmuneToFire) {
            targetEntity.attackEntityFrom(DamageSource.causeIndirectMagicDamage(modifiers.caster, modifiers.caster), ((6 + 4 * modifiers.getStrength()) * modifiers.powerScalingFactor).toFloat())
        }
    }
}
