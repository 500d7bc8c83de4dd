/*
 * Returns IllusionSpiderRenderConstructor, the singleton that pairs RenderIllusion with the spider
 * model and texture when applied to a manager.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderIllusion

internal object IllusionSpiderRenderFactory : () -> (RenderManager) -> RenderIllusion {
    @Suppress("INACCESSIBLE_TYPE") override fun invoke() = IllusionSpiderRenderConstructor
}
