package net.syvatro.witchery.infusion.brew

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.MobEffects
import net.minecraft.potion.PotionEffect

/**
 * The grave brew: the player sees in the dark and shrugs off part of every blow while the brew
 * lasts.
 */
class InfusedBrewGraveEffect : InfusedBrewEffect() {
    override fun onDrunk(player: EntityPlayer) {
        player.addPotionEffect(PotionEffect(MobEffects.NIGHT_VISION, DURATION, 0, true, false))
        player.addPotionEffect(PotionEffect(MobEffects.RESISTANCE, DURATION, 0, true, false))
    }
}
