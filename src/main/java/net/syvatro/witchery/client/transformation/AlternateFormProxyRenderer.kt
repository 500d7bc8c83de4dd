package net.syvatro.witchery.client.transformation

import net.minecraft.client.entity.AbstractClientPlayer
import net.minecraft.client.renderer.entity.RenderLivingBase
import net.minecraft.client.renderer.entity.RenderPlayer
import net.minecraft.entity.EntityLivingBase
import net.minecraft.util.EnumHandSide
import net.syvatro.witchery.extensions.PlayerExtendedData

/**
 * Renders through a proxy renderer, which is set up from the player's renderer on first use.
 */
abstract class AlternateFormProxyRenderer<R : RenderLivingBase<out EntityLivingBase>> : AlternateFormRenderer {
    /**
     * Set lazily because it is built from the player's RenderPlayer, which only arrives with a
     * render call.
     */
    protected lateinit var proxyRenderer: R

    override fun render(player: AbstractClientPlayer, renderer: RenderPlayer, deltaTicks: Float, gui: Boolean, fakeMovement: Boolean) {
        // Subclasses must call super before they use proxyRenderer.
        if (!::proxyRenderer.isInitialized || !isProxyValid(renderer)) {
            setProxyRenderer(renderer)
        }
    }

    override fun renderArm(renderer: RenderPlayer, playerEx: PlayerExtendedData, hand: EnumHandSide, equipProgress: Float, swingProgress: Float, delta: Float) {
        if (!::proxyRenderer.isInitialized || !isProxyValid(renderer)) {
            setProxyRenderer(renderer)
        }
    }

    /** False when the proxy no longer matches the player's renderer, so it is built again. */
    protected open fun isProxyValid(renderer: RenderPlayer) = true

    protected abstract fun setProxyRenderer(renderer: RenderPlayer)

    /**
     * The GUI uses a fixed yaw of 0; otherwise yaw is interpolated, e.g. prev 10, current 20,
     * partialTicks 0.5 gives 15.
     */
    protected fun getYaw(entity: EntityLivingBase, gui: Boolean, partialTicks: Float) =
            if (gui) 0f else entity.prevRotationYaw + (entity.rotationYaw - entity.prevRotationYaw) * partialTicks
}
