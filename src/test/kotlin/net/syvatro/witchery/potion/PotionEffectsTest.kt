/*
 * Checks that the mortal coil effect stays on its bearer while it lasts and kills the bearer once
 * it runs out. A zombie is given the effect for 3 ticks and the server is stepped one tick at a
 * time.
 */
package net.syvatro.witchery.potion

import net.minecraft.entity.monster.EntityZombie
import net.minecraft.potion.PotionEffect
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.init.WitcheryPotionEffects
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PotionEffectsTest {
    private val world = ModStart.world

    @Test
    fun `mortal coil ticks down and kills its bearer as it ends`() {
        val bearer = EntityZombie(world).apply { setPosition(1100.5, 64.0, 1100.5) }
        world.spawnEntity(bearer)
        // The duration is 3 ticks: after the first tick the effect is still active, and by the
        // third tick it is over.
        bearer.addPotionEffect(PotionEffect(WitcheryPotionEffects.MORTAL_COIL, 3))

        ModStart.server.tick()
        assertTrue(bearer.isEntityAlive && bearer.isPotionActive(WitcheryPotionEffects.MORTAL_COIL))

        ModStart.server.tick()
        ModStart.server.tick()
        // After three ticks in all, the effect is gone, and the bearer is dead as well.
        assertFalse(bearer.isPotionActive(WitcheryPotionEffects.MORTAL_COIL))
        assertFalse(bearer.isEntityAlive)
    }
}
