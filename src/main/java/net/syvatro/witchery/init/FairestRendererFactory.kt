/*
 * Returns a reference to the RenderFairest constructor without calling it.
 */
package net.syvatro.witchery.init

import kotlin.reflect.KFunction

import net.syvatro.witchery.client.renderer.entity.RenderFairest

internal object FairestRendererFactory : () -> KFunction<RenderFairest> {
	override fun invoke() = ::RenderFairest
}
