/*
 * Two-step factory: invoking it returns the shared BrewEffectCloudRendererConstructor, which then
 * builds the renderer.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderBrewEffectCloud

/**
 * No renderer is made here; each call returns the same constructor object.
 */
internal object BrewEffectCloudRendererProvider : () -> (RenderManager) -> RenderBrewEffectCloud {
    override fun invoke(): (RenderManager) -> RenderBrewEffectCloud = BrewEffectCloudRendererConstructor
}
