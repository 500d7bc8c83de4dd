package net.syvatro.witchery.entity

import net.minecraft.entity.monster.EntityZombie
import net.minecraft.server.MinecraftServer
import net.minecraft.world.World
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class EntitiesTest {
    private val world: World = MinecraftServer(null).apply { loadAllWorlds("entities", 0L) }.getWorld(0)

    @Test
    fun `soulfire hitting a creature wounds it and sets it alight, then is spent`() {
        val zombie = EntityZombie(world)
        zombie.setLocationAndAngles(0.5, 64.0, 0.5, 0f, 0f)
        world.spawnEntity(zombie)
        val health = zombie.health

        val soulfire = EntitySoulfire(world)
        soulfire.setLocationAndAngles(0.5, 64.5, -0.5, 0f, 0f)
        soulfire.motionZ = 0.5
        world.spawnEntity(soulfire)
        soulfire.onUpdate()

        assertEquals(health - 6f, zombie.health)
        assertTrue(zombie.isBurning)
        assertTrue(soulfire.isDead)
    }
}
