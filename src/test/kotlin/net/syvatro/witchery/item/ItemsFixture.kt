package net.syvatro.witchery.item

import net.minecraft.world.WorldServer
import net.syvatro.witchery.ModStart

/**
 * The overworld of the started server, for the item tests.
 */
internal object ItemsFixture {
    val world: WorldServer get() = ModStart.world
}
