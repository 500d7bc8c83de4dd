/*
 * Two-step factory: invoking it returns the shared BroomRendererConstructor, which then builds a
 * renderer.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderBroom

/**
 * Each call returns that same object, so renderer creation is deferred.
 */
internal object BroomRendererProvider : () -> (RenderManager) -> RenderBroom {
    override fun invoke(): (RenderManager) -> RenderBroom = BroomRendererConstructor
}
