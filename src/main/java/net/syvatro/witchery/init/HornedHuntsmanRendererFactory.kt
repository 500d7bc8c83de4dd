/*
 * Returns the RenderHornedHuntsman constructor as a function reference, so the caller decides when
 * to construct it.
 */
package net.syvatro.witchery.init

import kotlin.reflect.KFunction

import net.syvatro.witchery.client.renderer.entity.RenderHornedHuntsman

internal object HornedHuntsmanRendererFactory : () -> KFunction<RenderHornedHuntsman> {
	override fun invoke() = ::RenderHornedHuntsman
}
