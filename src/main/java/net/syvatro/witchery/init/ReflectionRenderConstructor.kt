/*
 * Wraps the RenderReflection constructor as a RenderManager-to-renderer function; each call
 * returns a new RenderReflection.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderReflection

internal object ReflectionRenderConstructor : (RenderManager) -> RenderReflection {
    override fun invoke(renderManager: RenderManager) = RenderReflection(renderManager)
}
