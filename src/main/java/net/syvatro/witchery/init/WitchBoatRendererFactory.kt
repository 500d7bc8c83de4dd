/*
 * Function object that makes a new witch boat renderer tied to the given render manager each time
 * it is invoked.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderWitchBoat

internal object WitchBoatRendererFactory : (RenderManager) -> RenderWitchBoat {
    override fun invoke(renderManager: RenderManager): RenderWitchBoat = RenderWitchBoat(renderManager)
}
