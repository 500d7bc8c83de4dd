/*
 * Creates a new EntitySleepingBody in the World passed in on each call.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntitySleepingBody

internal object PlayerCorpseEntityFactory : (World) -> EntitySleepingBody {
    override fun invoke(world: World) = EntitySleepingBody(world)
}
