/*
 * Singleton function that constructs a new EntityCovenWitch for the World passed to it.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.passive.coven.EntityCovenWitch

internal object CovenWitchEntityConstructor : (World) -> EntityCovenWitch {
    override fun invoke(world: World) = EntityCovenWitch(world)
}
