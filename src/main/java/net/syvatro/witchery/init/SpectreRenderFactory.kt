/*
 * Singleton no-argument function that returns RenderSpectre's constructor reference, not an
 * instance.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.client.renderer.entity.RenderSpectre
import kotlin.reflect.KFunction

internal object SpectreRenderFactory : () -> KFunction<RenderSpectre> {
    override fun invoke() = ::RenderSpectre
}
