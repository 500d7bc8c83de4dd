/*
 * Singleton function value that builds a new witch projectile entity in the given world on every
 * call.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityWitchProjectile

internal object WitchProjectileFactory : (World) -> EntityWitchProjectile {
    override fun invoke(world: World): EntityWitchProjectile = EntityWitchProjectile(world)
}
