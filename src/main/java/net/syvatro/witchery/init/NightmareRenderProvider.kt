/*
 * Supplies a reference to the RenderNightmare constructor; callers invoke it to build renderers.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.client.renderer.entity.RenderNightmare
import kotlin.reflect.KFunction

internal object NightmareRenderProvider : () -> KFunction<RenderNightmare> {
    override fun invoke() = ::RenderNightmare
}
