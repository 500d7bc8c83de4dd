/*
 * Invoking it yields the GoblinMogRenderConstructor singleton; the renderer itself is built only
 * when that result is applied.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderGoblinMog

internal object GoblinMogRenderFactory : () -> (RenderManager) -> RenderGoblinMog {
    @Suppress("INACCESSIBLE_TYPE") override fun invoke() = GoblinMogRenderConstructor
}
