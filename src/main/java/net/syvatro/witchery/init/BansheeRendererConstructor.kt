/*
 * Singleton function that builds a new RenderBanshee from the given RenderManager on each call.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderBanshee

internal object BansheeRendererConstructor : (RenderManager) -> RenderBanshee {
    override fun invoke(renderManager: RenderManager) = RenderBanshee(renderManager)
}
