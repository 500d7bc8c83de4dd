/*
 * Creates a new RenderGoblinMog bound to the passed RenderManager each time this function object
 * is called.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderGoblinMog

internal object GoblinMogRenderConstructor : (RenderManager) -> RenderGoblinMog {
    override fun invoke(manager: RenderManager) = RenderGoblinMog(manager)
}
