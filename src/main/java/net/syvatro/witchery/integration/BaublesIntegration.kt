package net.syvatro.witchery.integration

import baubles.api.BaublesApi
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.Items

class BaublesIntegration : WitcheryIntegration("baubles") {
    /**
     * A totem of undying worn as a bauble takes the vampire's death on itself, so the vampire's
     * own escape from death stands aside and lets the totem work.
     */
    override fun canVampireBeKilled(player: EntityPlayer) = BaublesApi.isBaubleEquipped(player, Items.TOTEM_OF_UNDYING) != -1
}
