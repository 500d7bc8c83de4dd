/*
 * Returns the shared DemonRendererConstructor value from invoke, so every call yields the same
 * constructor reference instead of a renderer.
 */
package net.syvatro.witchery.init

import kotlin.jvm.functions.Function0
import kotlin.reflect.KFunction

import net.syvatro.witchery.client.renderer.entity.RenderDemon

internal object DemonRendererFactory : Function0<KFunction<RenderDemon>> {
    override fun invoke(): KFunction<RenderDemon> = DemonRendererConstructor
}
