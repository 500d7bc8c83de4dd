/*
 * Returns the shared DropletRendererConstructor value from invoke, so every call yields the same
 * constructor reference instead of a renderer.
 */
package net.syvatro.witchery.init

import kotlin.jvm.functions.Function0
import kotlin.reflect.KFunction

import net.syvatro.witchery.client.renderer.entity.RenderDroplet

internal object DropletRendererFactory : Function0<KFunction<RenderDroplet>> {
    override fun invoke(): KFunction<RenderDroplet> = DropletRendererConstructor
}
