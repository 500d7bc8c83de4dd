/*
 * Returns the GoblinGulgRenderConstructor singleton when invoked, so callers get a function from
 * RenderManager to RenderGoblinGulg.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderGoblinGulg

internal object GoblinGulgRenderFactory : () -> (RenderManager) -> RenderGoblinGulg {
    @Suppress("INACCESSIBLE_TYPE") override fun invoke() = GoblinGulgRenderConstructor
}
