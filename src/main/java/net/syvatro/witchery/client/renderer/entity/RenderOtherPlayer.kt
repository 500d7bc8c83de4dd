package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.entity.AbstractClientPlayer
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.client.renderer.entity.RenderPlayer
import net.syvatro.witchery.util.extension

/**
 * Draws a player in the skin of the other player whose name their extended data holds.
 */
class RenderOtherPlayer(renderManager: RenderManager, smallArms: Boolean) : RenderPlayer(renderManager, smallArms) {
    /**
     * Binds the skin of the named player.
     */
    fun func_110776_a(otherPlayer: String) = func_110776_a(AbstractClientPlayer.getLocationSkin(otherPlayer))

    override fun func_110775_a(entity: AbstractClientPlayer) = AbstractClientPlayer.getLocationSkin(entity.extension.otherPlayerSkin)
}
