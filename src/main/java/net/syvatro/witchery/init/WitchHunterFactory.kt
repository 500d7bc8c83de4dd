/*
 * Singleton function value that builds a new witch hunter entity in the given world on every call.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityWitchHunter

internal object WitchHunterFactory : (World) -> EntityWitchHunter {
    override fun invoke(world: World): EntityWitchHunter = EntityWitchHunter(world)
}
