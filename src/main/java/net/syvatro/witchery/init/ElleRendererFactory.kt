/*
 * Returns the shared ElleRendererConstructor value from invoke, so every call yields the same
 * constructor reference, not a renderer.
 */
package net.syvatro.witchery.init

import kotlin.jvm.functions.Function0
import kotlin.reflect.KFunction

import net.syvatro.witchery.client.renderer.entity.RenderElle

internal object ElleRendererFactory : Function0<KFunction<RenderElle>> {
    override fun invoke(): KFunction<RenderElle> = ElleRendererConstructor
}
