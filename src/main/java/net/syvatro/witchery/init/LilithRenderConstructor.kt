/*
 * Singleton function whose invoke builds a new RenderLilith bound to the given RenderManager.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderLilith

object LilithRenderConstructor : (RenderManager) -> RenderLilith by ::RenderLilith
