/*
 * Builds a new EntityGoblin in the given World each time it is invoked.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityGoblin

internal object GoblinEntityFactory : (World) -> EntityGoblin {
	override fun invoke(world: World) = EntityGoblin(world)
}
