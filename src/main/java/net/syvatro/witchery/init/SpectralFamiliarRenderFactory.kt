/*
 * Singleton no-argument function yielding the RenderFamiliar constructor reference; invoking it
 * builds no renderer.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.client.renderer.entity.RenderFamiliar
import kotlin.reflect.KFunction

internal object SpectralFamiliarRenderFactory : () -> KFunction<RenderFamiliar> {
    override fun invoke() = ::RenderFamiliar
}
