/*
 * Holds the RenderElle constructor as a reference that takes a RenderManager; ElleRendererFactory
 * returns this value.
 */
package net.syvatro.witchery.init

import kotlin.reflect.KFunction1

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderElle

internal val ElleRendererConstructor: KFunction1<RenderManager, RenderElle> = ::RenderElle
