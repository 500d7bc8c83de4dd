/*
 * Base for form renderers that draw through a second renderer of type R, which is made lazily from
 * the player's RenderPlayer. Both render and renderArm rebuild the proxy when it is missing or
 * when isProxyValid rejects it. Subclasses call super first and only then use proxyRenderer.
 */
package net.syvatro.witchery.client.transformation

import net.minecraft.client.entity.AbstractClientPlayer
import net.minecraft.client.renderer.entity.RenderLivingBase
import net.minecraft.client.renderer.entity.RenderPlayer
import net.minecraft.entity.EntityLivingBase
import net.minecraft.util.EnumHandSide
import net.syvatro.witchery.extensions.PlayerExtendedData

abstract class CreatureFormProxyRenderer<R : RenderLivingBase<out EntityLivingBase>> : CreatureFormRenderer {
    /**
     * Assigned only by setProxyRenderer. Reading it before the first render or renderArm call
     * throws, because it is lateinit.
     */
    protected lateinit var proxyRenderer: R

    override fun render(player: AbstractClientPlayer, renderer: RenderPlayer, deltaTicks: Float, gui: Boolean, fakeMovement: Boolean) {
        if (!this::proxyRenderer.isInitialized || !isProxyValid(renderer)) {
            setProxyRenderer(renderer)
        }
    }

    override fun renderArm(renderer: RenderPlayer, playerEx: PlayerExtendedData, hand: EnumHandSide, equipProgress: Float, swingProgress: Float, delta: Float) {
        if (!this::proxyRenderer.isInitialized || !isProxyValid(renderer)) {
            setProxyRenderer(renderer)
        }
    }

    /**
     * Defaults to true, so the proxy is built once and then kept; overrides can force a rebuild
     * when the RenderPlayer changes.
     */
    protected open fun isProxyValid(renderer: RenderPlayer) = true

    protected abstract fun setProxyRenderer(renderer: RenderPlayer)

    /**
     * Interpolates from field_70126_B toward field_70177_z. With 10 and 30 at partialTicks 0.25,
     * this gives 10 + 20 × 0.25 = 15. In a GUI the yaw is always 0.
     */
    protected fun getYaw(entity: EntityLivingBase, gui: Boolean, partialTicks: Float) = if (gui) 0F else entity.field_70126_B + (entity.field_70177_z - entity.field_70126_B) * partialTicks
}
