/*
 * Singleton function that returns a new EntityBanshee for the World it receives.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityBanshee

internal object BansheeEntityConstructor : (World) -> EntityBanshee {
    override fun invoke(world: World) = EntityBanshee(world)
}
