/*
 * Creates a new EntityMandrake in the World passed in, keeping no state itself.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.monster.EntityMandrake

internal object MandrakeEntityFactory : (World) -> EntityMandrake {
    override fun invoke(world: World) = EntityMandrake(world)
}
