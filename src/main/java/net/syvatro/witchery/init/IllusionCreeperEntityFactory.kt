/*
 * Creates a new EntityIllusionCreeper in the World passed in, one per call.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityIllusionCreeper

internal object IllusionCreeperEntityFactory : (World) -> EntityIllusionCreeper {
	override fun invoke(world: World) = EntityIllusionCreeper(world)
}
