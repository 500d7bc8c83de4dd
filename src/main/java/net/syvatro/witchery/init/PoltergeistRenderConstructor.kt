/*
 * Wraps the RenderPoltergeist constructor as a RenderManager-to-renderer function; each call
 * returns a new RenderPoltergeist.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderPoltergeist

internal object PoltergeistRenderConstructor : (RenderManager) -> RenderPoltergeist {
    override fun invoke(renderManager: RenderManager) = RenderPoltergeist(renderManager)
}
