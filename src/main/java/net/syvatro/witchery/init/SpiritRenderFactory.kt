/*
 * Builds RenderSpirit renderers typed to EntitySpirit, and exposes that builder through a factory
 * value that returns it on demand.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderSpirit
import net.syvatro.witchery.entity.EntitySpirit

internal object SpiritRenderConstructor : (RenderManager) -> RenderSpirit<EntitySpirit> {
    override fun invoke(renderManager: RenderManager) = RenderSpirit<EntitySpirit>(renderManager)
}

/**
 * Every call hands back the same SpiritRenderConstructor singleton rather than a new function.
 */
internal val SpiritRenderFactory: () -> (RenderManager) -> RenderSpirit<EntitySpirit> = { SpiritRenderConstructor }
