/*
 * Supplies a reference to the RenderLordOfTorment constructor; callers invoke it to build
 * renderers.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.client.renderer.entity.RenderLordOfTorment
import kotlin.reflect.KFunction

internal object LordOfTormentRenderProvider : () -> KFunction<RenderLordOfTorment> {
    override fun invoke() = ::RenderLordOfTorment
}
