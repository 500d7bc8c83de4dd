/*
 * Singleton function that returns a new EntityBrew for each World it is given.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.item.EntityBrew

internal object BrewEntityConstructor : (World) -> EntityBrew {
    override fun invoke(world: World) = EntityBrew(world)
}
