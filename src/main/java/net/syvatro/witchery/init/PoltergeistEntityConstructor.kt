/*
 * Function object that builds a new EntityPoltergeist in the given World on every invocation.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityPoltergeist

internal object PoltergeistEntityConstructor : (World) -> EntityPoltergeist {
    override fun invoke(world: World) = EntityPoltergeist(world)
}
