/*
 * Supplies a reference to the RenderMindrake constructor rather than building a renderer itself.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.client.renderer.entity.RenderMindrake
import kotlin.reflect.KFunction

internal object MindrakeRenderProvider : () -> KFunction<RenderMindrake> {
    override fun invoke() = ::RenderMindrake
}
