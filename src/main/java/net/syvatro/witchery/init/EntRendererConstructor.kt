/*
 * Holds the RenderEnt constructor as a reference that takes a RenderManager; EntRendererFactory
 * returns this value.
 */
package net.syvatro.witchery.init

import kotlin.reflect.KFunction1

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderEnt

internal val EntRendererConstructor: KFunction1<RenderManager, RenderEnt> = ::RenderEnt
