/*
 * Returns the RenderReflection constructor as a KFunction reference; nothing is built until it is
 * invoked.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.client.renderer.entity.RenderReflection
import kotlin.reflect.KFunction

internal object ReflectionRenderProvider : () -> KFunction<RenderReflection> {
    override fun invoke() = ::RenderReflection
}
