/*
 * Returns the RenderPoltergeist constructor as a KFunction reference; nothing is built until it is
 * invoked.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.client.renderer.entity.RenderPoltergeist
import kotlin.reflect.KFunction

internal object PoltergeistRenderProvider : () -> KFunction<RenderPoltergeist> {
    override fun invoke() = ::RenderPoltergeist
}
