/*
 * Wraps the RenderFamiliar constructor as a RenderManager-to-renderer function; each call returns
 * a new RenderFamiliar.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderFamiliar

internal object SpectralFamiliarRenderConstructor : (RenderManager) -> RenderFamiliar {
    override fun invoke(renderManager: RenderManager) = RenderFamiliar(renderManager)
}
