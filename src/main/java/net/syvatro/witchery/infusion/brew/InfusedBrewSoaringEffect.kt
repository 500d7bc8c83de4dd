package net.syvatro.witchery.infusion.brew

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.MobEffects
import net.minecraft.potion.PotionEffect

/**
 * The soaring brew: the player leaps high (jump boost IV) while the brew lasts.
 */
class InfusedBrewSoaringEffect : InfusedBrewEffect() {
    override fun onDrunk(player: EntityPlayer) {
        player.addPotionEffect(PotionEffect(MobEffects.JUMP_BOOST, DURATION, 3, true, false))
    }
}
