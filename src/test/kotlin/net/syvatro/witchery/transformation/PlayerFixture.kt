package net.syvatro.witchery.transformation

import net.minecraft.world.WorldServer
import net.syvatro.witchery.ModStart

/**
 * The overworld of the started server, whose players carry their extended data, for the
 * transformation tests.
 */
internal object PlayerFixture {
    val world: WorldServer get() = ModStart.world

    fun player(name: String) = ModStart.player(name)
}
