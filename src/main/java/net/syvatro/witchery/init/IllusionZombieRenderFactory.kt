/*
 * Returns IllusionZombieRenderConstructor, so the zombie-styled RenderIllusion is built only when
 * a RenderManager is passed in.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderIllusion

internal object IllusionZombieRenderFactory : () -> (RenderManager) -> RenderIllusion {
    @Suppress("INACCESSIBLE_TYPE") override fun invoke() = IllusionZombieRenderConstructor
}
