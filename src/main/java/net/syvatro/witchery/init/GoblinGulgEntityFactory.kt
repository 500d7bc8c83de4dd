/*
 * Creates a new EntityGoblinGulg for the World passed in, one instance per call.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityGoblinGulg

internal object GoblinGulgEntityFactory : (World) -> EntityGoblinGulg {
	override fun invoke(world: World) = EntityGoblinGulg(world)
}
