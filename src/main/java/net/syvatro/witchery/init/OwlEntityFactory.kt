/*
 * Creates a new EntityOwl in the given World on each call.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.passive.EntityOwl

internal object OwlEntityFactory : (World) -> EntityOwl {
    override fun invoke(world: World) = EntityOwl(world)
}
