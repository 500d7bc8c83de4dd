/*
 * Supplier that returns the shared IllusionSpiderRenderFunction object itself, not a renderer, so
 * building waits until a RenderManager is passed.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderIllusion

object IllusionSpiderRendererFactory : () -> (RenderManager) -> RenderIllusion by { IllusionSpiderRenderFunction }
