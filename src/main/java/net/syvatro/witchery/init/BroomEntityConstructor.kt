/*
 * Singleton function that builds a new EntityBroom in the World passed to it.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityBroom

internal object BroomEntityConstructor : (World) -> EntityBroom {
    override fun invoke(world: World) = EntityBroom(world)
}
