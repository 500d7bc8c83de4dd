/*
 * Each call constructs a new RenderGoblin around the RenderManager it receives, and the object
 * itself holds nothing.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderGoblin

internal object GoblinRenderConstructor : (RenderManager) -> RenderGoblin {
    override fun invoke(manager: RenderManager) = RenderGoblin(manager)
}
