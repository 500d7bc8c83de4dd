/*
 * Singleton function that builds a new RenderBrewEffectCloud from the RenderManager it receives,
 * once per call.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderBrewEffectCloud

internal object BrewEffectCloudRendererConstructor : (RenderManager) -> RenderBrewEffectCloud {
    override fun invoke(renderManager: RenderManager) = RenderBrewEffectCloud(renderManager)
}
