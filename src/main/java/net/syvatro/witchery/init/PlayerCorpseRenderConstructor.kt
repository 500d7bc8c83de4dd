/*
 * Wraps the RenderSleepingBody constructor as a function object, so each call with a RenderManager
 * builds a new renderer.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderSleepingBody

internal object PlayerCorpseRenderConstructor : (RenderManager) -> RenderSleepingBody {
    override fun invoke(renderManager: RenderManager) = RenderSleepingBody(renderManager)
}
