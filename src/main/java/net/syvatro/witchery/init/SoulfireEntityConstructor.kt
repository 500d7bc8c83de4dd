/*
 * Function object that builds a new EntitySoulfire in the given World on every invocation.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntitySoulfire

internal object SoulfireEntityConstructor : (World) -> EntitySoulfire {
    override fun invoke(world: World) = EntitySoulfire(world)
}
