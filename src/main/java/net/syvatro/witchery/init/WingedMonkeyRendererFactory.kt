/*
 * Function object that makes a new winged monkey renderer tied to the given render manager each
 * time it is invoked.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderWingedMonkey

internal object WingedMonkeyRendererFactory : (RenderManager) -> RenderWingedMonkey {
    override fun invoke(renderManager: RenderManager) = RenderWingedMonkey(renderManager)
}
