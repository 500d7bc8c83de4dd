/*
 * Wraps the RenderHornedHuntsman constructor as a singleton function object that makes one new
 * renderer per RenderManager passed in.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderHornedHuntsman

internal object HornedHuntsmanRenderConstructor : (RenderManager) -> RenderHornedHuntsman {
    override fun invoke(manager: RenderManager) = RenderHornedHuntsman(manager)
}
