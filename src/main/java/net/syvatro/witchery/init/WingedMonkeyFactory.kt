/*
 * Singleton function value that builds a new winged monkey entity in the given world on every
 * call.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityWingedMonkey

internal object WingedMonkeyFactory : (World) -> EntityWingedMonkey {
    override fun invoke(world: World): EntityWingedMonkey = EntityWingedMonkey(world)
}
