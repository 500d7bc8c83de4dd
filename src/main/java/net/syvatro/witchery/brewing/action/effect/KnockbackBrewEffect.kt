package net.syvatro.witchery.brewing.action.effect

import net.minecraft.entity.EntityLivingBase
import net.minecraft.item.ItemStack
import net.minecraft.world.World
import net.syvatro.witchery.brewing.ModifiersEffect

/**
 * Throws the target away from where the brew landed, harder with strength.
 */
class KnockbackBrewEffect(serializer: BrewEffectSerializer<*>, invertible: Boolean) : BrewActionEffect(serializer, invertible) {
    override fun doApplyToEntity(world: World, targetEntity: EntityLivingBase, modifiers: ModifiersEffect, actionStack: ItemStack) {
        val from = modifiers.impactLocation ?: modifiers.caster?.positionVector ?: return
        val strength = ((1 + modifiers.getStrength()) * modifiers.powerScalingFactor).toFloat()
        val dx = from.x - targetEntity.posX
        val dz = from.z - targetEntity.posZ

        // knockBack pushes away from the point the ratio points to; a target standing right on
        // that point has no direction to go.
        if (dx != 0.0 || dz != 0.0) {
            targetEntity.knockBack(targetEntity, strength, dx, dz)
        }
    }
}
