/*
 * Creates a new EntityMindrake in the given World on each call.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityMindrake

internal object MindrakeEntityFactory : (World) -> EntityMindrake {
    override fun invoke(world: World) = EntityMindrake(world)
}
