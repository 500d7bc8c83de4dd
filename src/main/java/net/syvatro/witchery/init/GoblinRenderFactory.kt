/*
 * Supplies GoblinRenderConstructor and leaves RenderGoblin creation until a RenderManager is
 * passed to the returned function.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderGoblin

internal object GoblinRenderFactory : () -> (RenderManager) -> RenderGoblin {
    @Suppress("INACCESSIBLE_TYPE") override fun invoke() = GoblinRenderConstructor
}
