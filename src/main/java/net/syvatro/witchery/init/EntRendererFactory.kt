/*
 * Returns the shared EntRendererConstructor value from invoke, so every call yields the same
 * constructor reference, not a renderer.
 */
package net.syvatro.witchery.init

import kotlin.jvm.functions.Function0
import kotlin.reflect.KFunction

import net.syvatro.witchery.client.renderer.entity.RenderEnt

internal object EntRendererFactory : Function0<KFunction<RenderEnt>> {
    override fun invoke(): KFunction<RenderEnt> = EntRendererConstructor
}
