/*
 * Singleton no-argument function handing out the RenderSpellEffect constructor reference; callers
 * construct renderers later.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.client.renderer.entity.RenderSpellEffect
import kotlin.reflect.KFunction

internal object SpellEffectRenderFactory : () -> KFunction<RenderSpellEffect> {
    override fun invoke() = ::RenderSpellEffect
}
