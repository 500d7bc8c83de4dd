/*
 * Returns the witch projectile renderer's constructor itself as a function reference, not a built
 * renderer, so the caller chooses when to construct one.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.client.renderer.entity.RenderWitchProjectile
import kotlin.reflect.KFunction

internal object WitchProjectileRendererProvider : () -> KFunction<RenderWitchProjectile> {
    override fun invoke(): KFunction<RenderWitchProjectile> = ::RenderWitchProjectile
}
