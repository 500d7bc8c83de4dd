/*
 * Function object that makes a new witch hunter renderer tied to the given render manager each
 * time it is invoked.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderWitchHunter

internal object WitchHunterRendererFactory : (RenderManager) -> RenderWitchHunter {
    override fun invoke(renderManager: RenderManager): RenderWitchHunter = RenderWitchHunter(renderManager)
}
