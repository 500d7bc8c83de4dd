/*
 * Singleton function that creates a new RenderDarkMark from the given RenderManager on each call.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderDarkMark

internal object DarkMarkRendererConstructor : (RenderManager) -> RenderDarkMark {
    override fun invoke(renderManager: RenderManager) = RenderDarkMark(renderManager)
}
