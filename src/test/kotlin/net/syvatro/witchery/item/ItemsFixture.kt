package net.syvatro.witchery.item

import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.server.MinecraftServer
import net.minecraft.world.WorldServer

/**
 * A server with one overworld, started once per test run.
 */
internal object ItemsFixture {
    val world: WorldServer

    init {
        listOf<Any>(Blocks.AIR, Items.AIR)

        val server = MinecraftServer(null)
        server.loadAllWorlds("items", 0L)
        world = server.getWorld(0)
    }
}
