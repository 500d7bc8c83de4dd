/*
 * Returns a lambda that wraps the RenderManager it receives in a new RenderSpirit renderer typed
 * for EntityLostSoul.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderSpirit
import net.syvatro.witchery.entity.EntityLostSoul

internal object LostSoulRenderProvider : () -> (RenderManager) -> RenderSpirit<EntityLostSoul> {
    override fun invoke() = { renderManager: RenderManager -> RenderSpirit<EntityLostSoul>(renderManager) }
}
