/*
 * Builds a new EntityHuntsmansSpear for the given World every time it is invoked.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.item.EntityHuntsmansSpear

internal object HuntsmansSpearEntityFactory : (World) -> EntityHuntsmansSpear {
	override fun invoke(world: World) = EntityHuntsmansSpear(world)
}
