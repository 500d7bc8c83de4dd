/*
 * Draws a player disguised as another player through a RenderOtherPlayer proxy. It covers both the
 * world model and the first-person arm, using the stored otherPlayerSkin. The proxy is rebuilt
 * whenever the current RenderPlayer's field_177140_a differs from the one the proxy was built
 * with.
 */
package net.syvatro.witchery.client.transformation

import net.minecraft.client.entity.AbstractClientPlayer
import net.minecraft.client.renderer.entity.RenderPlayer
import net.minecraft.util.EnumHandSide
import net.syvatro.witchery.client.renderer.entity.RenderOtherPlayer
import net.syvatro.witchery.client.shaders.WitcheryPostShader
import net.syvatro.witchery.client.shaders.WitcheryPostShaders
import net.syvatro.witchery.extensions.PlayerExtendedData

class OtherPlayerAlternateFormRenderer : AlternateFormProxyRenderer<RenderOtherPlayer>() {
    val shader: WitcheryPostShader
        get() = WitcheryPostShaders.MIRROR_VISION

    override fun render(player: AbstractClientPlayer, renderer: RenderPlayer, deltaTicks: Float, gui: Boolean, fakeMovement: Boolean) {
        super.render(player, renderer, deltaTicks, gui, fakeMovement)

        // Has to follow super.render, which creates or refreshes proxyRenderer before it is used
        // here.
        proxyRenderer.func_76986_a(player, 0.0, 0.0, 0.0, getYaw(player, gui, deltaTicks), deltaTicks)
    }

    /**
     * Called only once proxyRenderer is initialised, because the base class checks isInitialized
     * first.
     */
    override fun isProxyValid(renderer: RenderPlayer) = renderer.field_177140_a == proxyRenderer.field_177140_a

    override fun setProxyRenderer(renderer: RenderPlayer) {
        // Copies func_177068_d and field_177140_a from the current renderer; isProxyValid later
        // compares the latter.
        proxyRenderer = RenderOtherPlayer(renderer.func_177068_d(), renderer.field_177140_a)
    }

    override fun renderArm(renderer: RenderPlayer, playerEx: PlayerExtendedData, hand: EnumHandSide, equipProgress: Float, swingProgress: Float, delta: Float) {
        super.renderArm(renderer, playerEx, hand, equipProgress, swingProgress, delta)

        val player = playerEx.entity as AbstractClientPlayer

        // otherPlayerSkin goes to func_110776_a before either arm call, so both sides draw after
        // it.
        proxyRenderer.func_110776_a(playerEx.otherPlayerSkin)
        // RIGHT selects func_177138_b, and any other side selects func_177139_c.
        if (hand == EnumHandSide.RIGHT) {
            proxyRenderer.func_177138_b((player))
        } else {
            proxyRenderer.func_177139_c((player))
        }
    }

    /**
     * Rendering is skipped while otherPlayerSkin is empty.
     */
    override fun shouldRender(playerEx: PlayerExtendedData) = playerEx.otherPlayerSkin.isNotEmpty()
}
