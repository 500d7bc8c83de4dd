package net.syvatro.witchery.block

import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.server.MinecraftServer
import net.minecraft.world.WorldServer

/**
 * A server with one overworld, started once per test run, for the device and block tests.
 */
internal object DevicesFixture {
    val world: WorldServer

    init {
        listOf<Any>(Blocks.AIR, Items.AIR)
        val server = MinecraftServer(null)
        server.loadAllWorlds("devices", 0L)
        world = server.getWorld(0)
    }
}
