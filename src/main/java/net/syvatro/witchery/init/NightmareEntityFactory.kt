/*
 * Creates a new EntityNightmare in the World passed in, keeping no state itself.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityNightmare

internal object NightmareEntityFactory : (World) -> EntityNightmare {
    override fun invoke(world: World) = EntityNightmare(world)
}
