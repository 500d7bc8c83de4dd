/*
 * Two-step factory: invoking it hands back the shared BansheeRendererConstructor rather than a
 * renderer.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderBanshee

/**
 * Renderer creation waits until the returned function is itself called with a RenderManager.
 */
internal object BansheeRendererProvider : () -> (RenderManager) -> RenderBanshee {
    override fun invoke(): (RenderManager) -> RenderBanshee = BansheeRendererConstructor
}
