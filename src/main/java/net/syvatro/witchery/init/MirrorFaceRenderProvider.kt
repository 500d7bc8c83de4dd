/*
 * Supplies a reference to the RenderMirrorFace constructor rather than building a renderer itself.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.client.renderer.entity.RenderMirrorFace
import kotlin.reflect.KFunction

internal object MirrorFaceRenderProvider : () -> KFunction<RenderMirrorFace> {
    override fun invoke() = ::RenderMirrorFace
}
