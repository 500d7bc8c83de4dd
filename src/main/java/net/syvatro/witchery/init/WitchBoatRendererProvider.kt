/*
 * Returns the witch boat renderer's constructor as a function reference, so construction and its
 * arguments are left to the caller.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.client.renderer.entity.RenderWitchBoat
import kotlin.reflect.KFunction

internal object WitchBoatRendererProvider : () -> KFunction<RenderWitchBoat> {
    override fun invoke(): KFunction<RenderWitchBoat> = ::RenderWitchBoat
}
