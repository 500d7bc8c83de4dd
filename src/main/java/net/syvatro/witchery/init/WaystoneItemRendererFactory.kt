/*
 * Supplier that returns the shared WaystoneItemRenderFunction object itself, not a renderer, so
 * building waits until a RenderManager is passed.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderEntityItem
import net.minecraft.client.renderer.entity.RenderManager

object WaystoneItemRendererFactory : () -> (RenderManager) -> RenderEntityItem by { WaystoneItemRenderFunction }
