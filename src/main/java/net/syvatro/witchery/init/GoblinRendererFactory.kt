/*
 * Returns the RenderGoblin constructor as a reference instead of building a renderer.
 */
package net.syvatro.witchery.init

import kotlin.reflect.KFunction

import net.syvatro.witchery.client.renderer.entity.RenderGoblin

internal object GoblinRendererFactory : () -> KFunction<RenderGoblin> {
	override fun invoke() = ::RenderGoblin
}
