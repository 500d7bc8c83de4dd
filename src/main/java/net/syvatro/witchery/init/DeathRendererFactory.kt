/*
 * Returns the shared DeathRendererConstructor value from invoke, so every call yields the same
 * constructor reference instead of a renderer.
 */
package net.syvatro.witchery.init

import kotlin.jvm.functions.Function0
import kotlin.reflect.KFunction

import net.syvatro.witchery.client.renderer.entity.RenderDeath

internal object DeathRendererFactory : Function0<KFunction<RenderDeath>> {
    override fun invoke(): KFunction<RenderDeath> = DeathRendererConstructor
}
