/*
 * Singleton no-argument function returning the RenderWingedMonkey constructor reference; no
 * renderer is created here.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.client.renderer.entity.RenderWingedMonkey
import kotlin.reflect.KFunction

internal object WingedMonkeyRenderFactory : () -> KFunction<RenderWingedMonkey> {
    override fun invoke() = ::RenderWingedMonkey
}
