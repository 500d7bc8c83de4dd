package net.syvatro.witchery.integration

import me.ichun.mods.morph.api.MorphApi
import net.minecraft.entity.player.EntityPlayer
import net.minecraftforge.fml.relauncher.Side

class MorphIntegration : WitcheryIntegration("morph") {
    /**
     * Asks Morph on the side the player lives on.
     */
    override fun isMorphed(player: EntityPlayer) =
        MorphApi.getApiImpl().hasMorph(player.name, if (player.world.isRemote) Side.CLIENT else Side.SERVER)
}
