/*
 * Function object that makes a new witch projectile renderer tied to the given render manager each
 * time it is invoked, for use as a plain function.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderWitchProjectile

internal object WitchProjectileRendererFactory : (RenderManager) -> RenderWitchProjectile {
    override fun invoke(renderManager: RenderManager): RenderWitchProjectile = RenderWitchProjectile(renderManager)
}
