package net.syvatro.witchery.potion

import net.minecraft.entity.monster.EntityZombie
import net.minecraft.potion.PotionEffect
import net.minecraft.server.MinecraftServer
import net.syvatro.witchery.init.WitcheryPotionEffects
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PotionEffectsTest {
    private val world = MinecraftServer(null).apply { loadAllWorlds("potions", 0L) }.getWorld(0)

    @Test
    fun `mortal coil ticks down and kills its bearer as it ends`() {
        val bearer = EntityZombie(world)
        bearer.addPotionEffect(PotionEffect(WitcheryPotionEffects.MORTAL_COIL, 3))

        bearer.onUpdate()
        assertTrue(bearer.isEntityAlive && bearer.isPotionActive(WitcheryPotionEffects.MORTAL_COIL))

        bearer.onUpdate()
        bearer.onUpdate()
        assertFalse(bearer.isPotionActive(WitcheryPotionEffects.MORTAL_COIL))
        assertFalse(bearer.isEntityAlive)
    }
}
