package net.syvatro.witchery.entity

import net.minecraft.entity.monster.EntityZombie
import net.minecraft.world.World
import net.syvatro.witchery.ModStart
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class EntitiesTest {
    private val world: World = ModStart.world

    @Test
    fun `soulfire hitting a creature wounds it and sets it alight, then is spent`() {
        val zombie = EntityZombie(world)
        zombie.setLocationAndAngles(1120.5, 64.0, 1120.5, 0f, 0f)
        world.spawnEntity(zombie)
        val health = zombie.health

        val soulfire = EntitySoulfire(world)
        soulfire.setLocationAndAngles(1120.5, 64.5, 1119.5, 0f, 0f)
        soulfire.motionZ = 0.5
        world.spawnEntity(soulfire)
        ModStart.server.tick()

        assertEquals(health - 6f, zombie.health)
        assertTrue(zombie.isBurning)
        assertTrue(soulfire.isDead)
    }
}
