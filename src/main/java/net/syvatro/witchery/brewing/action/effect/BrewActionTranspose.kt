package net.syvatro.witchery.brewing.action.effect

import net.minecraft.entity.EntityLivingBase
import net.minecraft.item.ItemStack
import net.minecraft.world.World
import net.minecraftforge.common.util.FakePlayer
import net.syvatro.witchery.brewing.ModifiersEffect

/**
 * The target and the one who cast the brew change places. Without a caster in the same world it
 * does nothing.
 */
class BrewActionTranspose(serializer: BrewEffectSerializer<*>, invertible: Boolean) : BrewActionEffect(serializer, invertible) {
    override fun doApplyToEntity(world: World, targetEntity: EntityLivingBase, modifiers: ModifiersEffect, actionStack: ItemStack) {
        val caster = modifiers.caster

        if (caster == null || caster is FakePlayer || caster === targetEntity || caster.world !== world) {
            return
        }

        val x = targetEntity.posX
        val y = targetEntity.posY
        val z = targetEntity.posZ

        targetEntity.setPositionAndUpdate(caster.posX, caster.posY, caster.posZ)
        caster.setPositionAndUpdate(x, y, z)
    }
}
