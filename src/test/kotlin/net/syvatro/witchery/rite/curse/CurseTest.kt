/*
 * Checks that the curse of misfortune, laid directly on a zombie, soon gives it some potion
 * effect. Nothing is given at once. The server is ticked until an effect appears or 400 ticks have
 * passed.
 */
package net.syvatro.witchery.rite.curse

import net.minecraft.entity.monster.EntityZombie
import net.minecraft.init.Blocks
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.init.data.rites.WitcheryCurses
import net.syvatro.witchery.rite.effect.RiteEffectCurseCreature
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CurseTest {
    private val world = ModStart.world

    @Test
    fun `a creature laid under the curse of misfortune is soon struck by ill luck`() {
        // A stone block under the zombie so that it stands instead of falling.
        world.setBlockState(BlockPos(1060, 63, 1060), Blocks.STONE.defaultState)
        val zombie = EntityZombie(world).apply { setPosition(1060.5, 64.0, 1060.5) }
        world.spawnEntity(zombie)
        RiteEffectCurseCreature(false, WitcheryCurses.misfortune!!, 0, 3, 5).apply(zombie)
        // Laying the curse gives no effect at once; the ill luck comes later.
        assertTrue(zombie.activePotionEffects.isEmpty())

        // The loop keeps counting to 400 but stops ticking once an effect appears, so the check
        // sees that effect before it could run out.
        repeat(400) { if (zombie.activePotionEffects.isEmpty()) ModStart.server.tick() }

        assertTrue(zombie.activePotionEffects.isNotEmpty())
    }
}
