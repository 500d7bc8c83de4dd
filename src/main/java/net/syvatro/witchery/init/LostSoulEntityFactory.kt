/*
 * Creates a new EntityLostSoul in the given World on each call.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityLostSoul

internal object LostSoulEntityFactory : (World) -> EntityLostSoul {
    override fun invoke(world: World) = EntityLostSoul(world)
}
