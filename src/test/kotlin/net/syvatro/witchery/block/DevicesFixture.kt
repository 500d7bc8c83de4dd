package net.syvatro.witchery.block

import net.minecraft.world.WorldServer
import net.syvatro.witchery.ModStart

/**
 * The overworld of the started server, for the device and block tests.
 */
internal object DevicesFixture {
    val world: WorldServer get() = ModStart.world
}
