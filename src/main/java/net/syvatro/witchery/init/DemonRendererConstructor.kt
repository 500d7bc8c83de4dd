/*
 * Holds the RenderDemon constructor as a reference that takes a RenderManager;
 * DemonRendererFactory returns this value.
 */
package net.syvatro.witchery.init

import kotlin.reflect.KFunction1

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderDemon

internal val DemonRendererConstructor: KFunction1<RenderManager, RenderDemon> = ::RenderDemon
