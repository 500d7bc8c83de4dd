/*
 * Returns the winged monkey renderer's constructor itself as a function reference, not a built
 * renderer, so the caller chooses when to construct one.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.client.renderer.entity.RenderWingedMonkey
import kotlin.reflect.KFunction

internal object WingedMonkeyRendererProvider : () -> KFunction<RenderWingedMonkey> {
    override fun invoke(): KFunction<RenderWingedMonkey> = ::RenderWingedMonkey
}
