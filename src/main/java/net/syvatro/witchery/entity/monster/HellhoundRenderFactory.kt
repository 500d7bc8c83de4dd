/*
 * Supplies the render factory that EntityHellhound.properties uses, building a RenderHellhound for
 * each RenderManager passed in.
 */
package net.syvatro.witchery.entity.monster

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderHellhound

internal object HellhoundRenderFactory : (RenderManager) -> RenderHellhound {
    override fun invoke(manager: RenderManager) = RenderHellhound(manager)
}
