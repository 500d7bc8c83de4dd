/*
 * Returns the shared DuplicateRendererConstructor value from invoke, so every call yields the same
 * constructor reference instead of a new renderer.
 */
package net.syvatro.witchery.init

import kotlin.jvm.functions.Function0
import kotlin.reflect.KFunction

import net.syvatro.witchery.client.renderer.entity.RenderDuplicate

internal object DuplicateRendererFactory : Function0<KFunction<RenderDuplicate>> {
    override fun invoke(): KFunction<RenderDuplicate> = DuplicateRendererConstructor
}
