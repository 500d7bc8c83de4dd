/*
 * Exposes the treefyd renderer constructor as a reflective one-argument function that takes a
 * render manager.
 */
package net.syvatro.witchery.init

import kotlin.reflect.KFunction1
import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderTreefyd

internal val TreefydRenderConstructor: KFunction1<RenderManager, RenderTreefyd> = ::RenderTreefyd
