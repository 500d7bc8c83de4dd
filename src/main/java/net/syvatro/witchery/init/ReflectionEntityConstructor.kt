/*
 * Function object that builds a new EntityReflection in the given World on every invocation.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityReflection

internal object ReflectionEntityConstructor : (World) -> EntityReflection {
    override fun invoke(world: World) = EntityReflection(world)
}
