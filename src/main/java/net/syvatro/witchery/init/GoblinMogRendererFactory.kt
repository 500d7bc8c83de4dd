/*
 * Returns the RenderGoblinMog constructor as a function reference, so the caller does the
 * construction.
 */
package net.syvatro.witchery.init

import kotlin.reflect.KFunction

import net.syvatro.witchery.client.renderer.entity.RenderGoblinMog

internal object GoblinMogRendererFactory : () -> KFunction<RenderGoblinMog> {
	override fun invoke() = ::RenderGoblinMog
}
