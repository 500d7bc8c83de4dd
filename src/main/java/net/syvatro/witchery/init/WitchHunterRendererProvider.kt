/*
 * Returns the witch hunter renderer's constructor itself as a function reference, not a built
 * renderer, so the caller chooses when to construct one.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.client.renderer.entity.RenderWitchHunter
import kotlin.reflect.KFunction

internal object WitchHunterRendererProvider : () -> KFunction<RenderWitchHunter> {
    override fun invoke(): KFunction<RenderWitchHunter> = ::RenderWitchHunter
}
