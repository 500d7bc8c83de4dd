/*
 * Singleton function whose invoke builds a new RenderImp bound to the given RenderManager.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderImp

object ImpRenderConstructor : (RenderManager) -> RenderImp by ::RenderImp
