/*
 * Singleton function value that builds a new witch boat entity in the given world on every call.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.item.EntityWitchBoat

internal object WitchBoatFactory : (World) -> EntityWitchBoat {
    override fun invoke(world: World): EntityWitchBoat = EntityWitchBoat(world)
}
