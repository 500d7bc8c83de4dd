/*
 * Function object that builds a new EntitySpectre in the given World on each invocation.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntitySpectre

internal object SpectreEntityConstructor : (World) -> EntitySpectre {
    override fun invoke(world: World) = EntitySpectre(world)
}
