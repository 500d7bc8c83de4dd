package net.syvatro.witchery.brewing.action.effect

import net.minecraft.entity.EntityLivingBase
import net.minecraft.item.ItemStack
import net.minecraft.world.World
import net.syvatro.witchery.brewing.ModifiersEffect
import net.syvatro.witchery.potion.WitcheryPotion

/**
 * Cures curable harmful effects whose level the brew's strength reaches: strength 0 cures level I
 * effects, strength 1 also level II.
 */
class CureDebuffsBrewEffect(serializer: BrewEffectSerializer<*>, invertible: Boolean) : BrewActionEffect(serializer, invertible) {
    override fun doApplyToEntity(world: World, targetEntity: EntityLivingBase, modifiers: ModifiersEffect, actionStack: ItemStack) {
        val debuffs = targetEntity.activePotionEffects.filter {
            WitcheryPotion.isDebuff(it.potion) && WitcheryPotion.isCurable(it.potion) && it.amplifier <= modifiers.getStrength()
        }

        for (debuff in debuffs) {
            targetEntity.removePotionEffect(debuff.potion)
        }
    }
}
