/*
 * Function object that builds a new EntitySpirit in the given World on each invocation.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntitySpirit

internal object SpiritEntityConstructor : (World) -> EntitySpirit {
    override fun invoke(world: World) = EntitySpirit(world)
}
