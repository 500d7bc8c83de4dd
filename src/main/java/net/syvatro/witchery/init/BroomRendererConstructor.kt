/*
 * Singleton function that creates a new RenderBroom from the given RenderManager on every call.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderBroom

internal object BroomRendererConstructor : (RenderManager) -> RenderBroom {
    override fun invoke(renderManager: RenderManager) = RenderBroom(renderManager)
}
