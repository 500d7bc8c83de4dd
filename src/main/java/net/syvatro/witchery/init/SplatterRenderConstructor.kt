/*
 * Exposes the splatter renderer constructor as a reflective one-argument function that takes a
 * render manager.
 */
package net.syvatro.witchery.init

import kotlin.reflect.KFunction1
import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderSplatter

internal val SplatterRenderConstructor: KFunction1<RenderManager, RenderSplatter> = ::RenderSplatter
