/*
 * Singleton function whose invoke builds a new RenderLeonard bound to the given RenderManager.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderLeonard

object LeonardRenderConstructor : (RenderManager) -> RenderLeonard by ::RenderLeonard
