/*
 * Holds the RenderDuplicate constructor as a reference that takes a RenderManager;
 * DuplicateRendererFactory returns this exact value.
 */
package net.syvatro.witchery.init

import kotlin.reflect.KFunction1

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderDuplicate

internal val DuplicateRendererConstructor: KFunction1<RenderManager, RenderDuplicate> = ::RenderDuplicate
