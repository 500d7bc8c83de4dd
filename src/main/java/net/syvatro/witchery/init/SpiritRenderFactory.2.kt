package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderSpirit
import net.syvatro.witchery.entity.EntitySpirit

/**
 * Each call returns the same SpiritRenderConstructor; a renderer exists only once a RenderManager
 * is passed.
 */
internal val SpiritRenderFactory: () -> (RenderManager) -> RenderSpirit<EntitySpirit> = { SpiritRenderConstructor }
