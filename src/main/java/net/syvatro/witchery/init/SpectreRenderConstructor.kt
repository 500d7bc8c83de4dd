/*
 * Wraps the RenderSpectre constructor as a RenderManager-to-renderer function; each call returns a
 * new RenderSpectre.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderSpectre

internal object SpectreRenderConstructor : (RenderManager) -> RenderSpectre {
    override fun invoke(renderManager: RenderManager) = RenderSpectre(renderManager)
}
