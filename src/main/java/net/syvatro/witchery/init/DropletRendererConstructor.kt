/*
 * Holds the RenderDroplet constructor as a reference that takes a RenderManager;
 * DropletRendererFactory returns this value.
 */
package net.syvatro.witchery.init

import kotlin.reflect.KFunction1

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderDroplet

internal val DropletRendererConstructor: KFunction1<RenderManager, RenderDroplet> = ::RenderDroplet
