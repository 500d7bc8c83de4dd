/*
 * Tests two mod entities in the shared world. Soulfire moving into a zombie must deal fixed
 * damage, set it burning and die in the same tick. Leonard saved while shielded and loaded into a
 * new entity must take damage normally once enough ticks have passed.
 */
package net.syvatro.witchery.entity

import net.minecraft.entity.monster.EntityZombie
import net.minecraft.init.Blocks
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.DamageSource
import net.minecraft.util.math.BlockPos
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
        // The soulfire starts one block north of the zombie and half a block up, moving south at
        // 0.5 blocks a tick, so it reaches the zombie within the single tick below.
        soulfire.setLocationAndAngles(1120.5, 64.5, 1119.5, 0f, 0f)
        soulfire.motionZ = 0.5
        world.spawnEntity(soulfire)
        ModStart.server.tick()

        // Exactly 6 points are lost, measured from the zombie's health at spawn.
        assertEquals(health - 6f, zombie.health)
        assertTrue(zombie.isBurning)
        assertTrue(soulfire.isDead)
    }

    @Test
    fun `Leonard saved while his summoning shields him can be wounded again once the shield has passed`() {
        // A stone block under Leonard's feet gives him ground to stand on.
        world.setBlockState(BlockPos(2600, 63, 2600), Blocks.STONE.defaultState)
        val summoned = EntityLeonard(world)
        summoned.setLocationAndAngles(2600.5, 64.0, 2600.5, 0f, 0f)
        summoned.setInvulnerableStart()

        val leonard = EntityLeonard(world)
        // Only the saved data is copied into a fresh entity, so the shield must survive saving and
        // loading to matter.
        leonard.readFromNBT(summoned.writeToNBT(NBTTagCompound()))
        // With no AI, Leonard stays put for the whole wait.
        leonard.setNoAI(true)
        world.spawnEntity(leonard)
        // The test assumes the summoning shield has ended after 101 ticks.
        repeat(101) { ModStart.server.tick() }

        val health = leonard.health
        leonard.attackEntityFrom(DamageSource.GENERIC, 5f)
        assertEquals(health - 5f, leonard.health)
    }
}
