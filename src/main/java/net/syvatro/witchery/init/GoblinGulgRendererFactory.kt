/*
 * Returns the RenderGoblinGulg constructor as a function reference, so the caller does the
 * construction.
 */
package net.syvatro.witchery.init

import kotlin.reflect.KFunction

import net.syvatro.witchery.client.renderer.entity.RenderGoblinGulg

internal object GoblinGulgRendererFactory : () -> KFunction<RenderGoblinGulg> {
	override fun invoke() = ::RenderGoblinGulg
}
