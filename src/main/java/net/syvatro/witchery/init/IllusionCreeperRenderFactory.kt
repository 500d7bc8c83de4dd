/*
 * Hands back IllusionCreeperRenderConstructor, so the creeper-styled RenderIllusion is created
 * only once a RenderManager is supplied.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderIllusion

internal object IllusionCreeperRenderFactory : () -> (RenderManager) -> RenderIllusion {
    @Suppress("INACCESSIBLE_TYPE") override fun invoke() = IllusionCreeperRenderConstructor
}
