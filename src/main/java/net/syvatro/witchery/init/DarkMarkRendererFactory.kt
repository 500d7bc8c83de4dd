/*
 * Returns a reference to the RenderDarkMark constructor from invoke, so callers get the
 * constructor itself, not a renderer.
 */
package net.syvatro.witchery.init

import kotlin.jvm.functions.Function0
import kotlin.reflect.KFunction

import net.syvatro.witchery.client.renderer.entity.RenderDarkMark

internal object DarkMarkRendererFactory : Function0<KFunction<RenderDarkMark>> {
    override fun invoke(): KFunction<RenderDarkMark> = ::RenderDarkMark
}
