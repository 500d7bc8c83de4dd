/*
 * Creates a new EntityGoblinMog for the given World on every call.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityGoblinMog

internal object GoblinMogEntityFactory : (World) -> EntityGoblinMog {
	override fun invoke(world: World) = EntityGoblinMog(world)
}
