/*
 * Singleton function that returns a new EntityBabaYaga for each World passed in.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityBabaYaga

internal object BabaYagaEntityConstructor : (World) -> EntityBabaYaga {
    override fun invoke(world: World) = EntityBabaYaga(world)
}
