/*
 * Returns the RenderSpectre constructor as a KFunction reference; nothing is built until invoked.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.client.renderer.entity.RenderSpectre
import kotlin.reflect.KFunction

internal object SpectreRenderProvider : () -> KFunction<RenderSpectre> {
    override fun invoke() = ::RenderSpectre
}
