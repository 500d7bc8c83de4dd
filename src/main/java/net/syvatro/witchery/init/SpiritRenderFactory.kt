package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderSpirit
import net.syvatro.witchery.entity.EntitySpirit

/**
 * Pins the renderer's type argument to EntitySpirit; every call builds a new renderer.
 */
internal object SpiritRenderConstructor : (RenderManager) -> RenderSpirit<EntitySpirit> {
    override fun invoke(renderManager: RenderManager) = RenderSpirit<EntitySpirit>(renderManager)
}
