/*
 * Returns the same HornedHuntsmanRenderConstructor singleton on every call, so repeated calls
 * share one constructor object.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderHornedHuntsman

internal object HornedHuntsmanRenderFactory : () -> (RenderManager) -> RenderHornedHuntsman {
    @Suppress("INACCESSIBLE_TYPE") override fun invoke() = HornedHuntsmanRenderConstructor
}
