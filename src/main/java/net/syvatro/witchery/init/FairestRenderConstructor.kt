/*
 * Builds a new RenderFairest around whatever RenderManager it is handed, each time the object is
 * invoked.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderFairest

internal object FairestRenderConstructor : (RenderManager) -> RenderFairest {
    override fun invoke(manager: RenderManager) = RenderFairest(manager)
}
