/*
 * Creates a new EntityHellhound in the World passed in, one per call.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.monster.EntityHellhound

internal object HellhoundEntityFactory : (World) -> EntityHellhound {
	override fun invoke(world: World) = EntityHellhound(world)
}
