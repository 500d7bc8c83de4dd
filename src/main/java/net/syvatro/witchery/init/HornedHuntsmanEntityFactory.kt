/*
 * Creates a new EntityHornedHuntsman in the supplied World each time the object is invoked.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.monster.EntityHornedHuntsman

internal object HornedHuntsmanEntityFactory : (World) -> EntityHornedHuntsman {
	override fun invoke(world: World) = EntityHornedHuntsman(world)
}
