/*
 * Returns the RenderFamiliar constructor as a KFunction reference; nothing is built until it is
 * invoked.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.client.renderer.entity.RenderFamiliar
import kotlin.reflect.KFunction

internal object SpectralFamiliarRenderProvider : () -> KFunction<RenderFamiliar> {
    override fun invoke() = ::RenderFamiliar
}
