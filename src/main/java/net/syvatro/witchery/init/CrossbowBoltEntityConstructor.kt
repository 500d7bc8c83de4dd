/*
 * Singleton function that returns a new EntityCrossbowBolt for each World it is given.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.item.EntityCrossbowBolt

internal object CrossbowBoltEntityConstructor : (World) -> EntityCrossbowBolt {
    override fun invoke(world: World) = EntityCrossbowBolt(world)
}
