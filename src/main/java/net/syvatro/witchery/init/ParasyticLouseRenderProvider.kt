/*
 * Supplies a reference to the RenderParasyticLouse constructor; callers invoke it to build
 * renderers.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.client.renderer.entity.RenderParasyticLouse
import kotlin.reflect.KFunction

internal object ParasyticLouseRenderProvider : () -> KFunction<RenderParasyticLouse> {
    override fun invoke() = ::RenderParasyticLouse
}
