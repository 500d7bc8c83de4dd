/*
 * Builds a fresh RenderGoblinGulg for the RenderManager it is given on every invocation, and keeps
 * no state between calls.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderGoblinGulg

internal object GoblinGulgRenderConstructor : (RenderManager) -> RenderGoblinGulg {
    override fun invoke(manager: RenderManager) = RenderGoblinGulg(manager)
}
