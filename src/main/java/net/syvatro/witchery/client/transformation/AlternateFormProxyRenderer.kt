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
        if (!::proxyRenderer.isInitialized) {
            setProxyRenderer(renderer)
        }
    }

    override fun renderArm(renderer: RenderPlayer, playerEx: PlayerExtendedData, hand: EnumHandSide, equipProgress: Float, swingProgress: Float, delta: Float) {
        if (!::proxyRenderer.isInitialized) {
            setProxyRenderer(renderer)
        }
    }

    protected abstract fun setProxyRenderer(renderer: RenderPlayer)

    /**
     * The GUI uses a fixed yaw of 0; otherwise yaw is interpolated, e.g. prev 10, current 20,
     * partialTicks 0.5 gives 15.
     */
    protected fun getYaw(entity: EntityLivingBase, gui: Boolean, partialTicks: Float) =
            if (gui) 0f else entity.prevRotationYaw + (entity.rotationYaw - entity.prevRotationYaw) * partialTicks
}
