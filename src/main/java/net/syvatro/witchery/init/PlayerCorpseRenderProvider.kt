/*
 * Returns the RenderSleepingBody constructor as a KFunction reference; no renderer is built until
 * that reference is invoked.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.client.renderer.entity.RenderSleepingBody
import kotlin.reflect.KFunction

internal object PlayerCorpseRenderProvider : () -> KFunction<RenderSleepingBody> {
    override fun invoke() = ::RenderSleepingBody
}
