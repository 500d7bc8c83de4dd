/*
 * Creates a new EntityParasyticLouse for the World passed in, keeping no state itself.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityParasyticLouse

internal object ParasyticLouseEntityFactory : (World) -> EntityParasyticLouse {
    override fun invoke(world: World) = EntityParasyticLouse(world)
}
