/*
 * Creates a new EntityQuartzGrenade in the given World each time it is invoked.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.item.EntityQuartzGrenade

internal object QuartzGrenadeEntityFactory : (World) -> EntityQuartzGrenade {
	override fun invoke(world: World) = EntityQuartzGrenade(world)
}
