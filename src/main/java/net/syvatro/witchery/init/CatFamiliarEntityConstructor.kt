/*
 * Singleton function that builds a new EntityCatFamiliar in whichever World it receives.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.passive.EntityCatFamiliar

internal object CatFamiliarEntityConstructor : (World) -> EntityCatFamiliar {
    override fun invoke(world: World) = EntityCatFamiliar(world)
}
