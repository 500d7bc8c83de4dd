/*
 * Holds the RenderDeath constructor as a reference that takes a RenderManager;
 * DeathRendererFactory returns this value.
 */
package net.syvatro.witchery.init

import kotlin.reflect.KFunction1

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderDeath

internal val DeathRendererConstructor: KFunction1<RenderManager, RenderDeath> = ::RenderDeath
