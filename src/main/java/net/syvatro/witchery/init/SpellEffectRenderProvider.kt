/*
 * Returns the RenderSpellEffect constructor as a KFunction reference; nothing is built until it is
 * invoked.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.client.renderer.entity.RenderSpellEffect
import kotlin.reflect.KFunction

internal object SpellEffectRenderProvider : () -> KFunction<RenderSpellEffect> {
    override fun invoke() = ::RenderSpellEffect
}
