/*
 * Places a leaping lily on stone and puts a player on it. One server tick must give the player
 * both speed and jump boost.
 */
package net.syvatro.witchery.block

import net.minecraft.init.Blocks
import net.minecraft.init.MobEffects
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.init.WitcheryBlocks
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class LeapingLilyTest {
    @Test
    fun `a player standing still on a leaping lily gets its speed and jump boost as the server ticks`() {
        val world = ModStart.world
        val lily = BlockPos(2420, 64, 2400)
        world.setBlockState(lily.down(), Blocks.STONE.defaultState)
        world.setBlockState(lily, WitcheryBlocks.LEAPING_LILY.defaultState)
        // The player starts at y 64.09375, just above the lily block's base, and is never moved.
        val player = ModStart.player("leaper", 2420.5, 64.09375, 2400.5)

        ModStart.server.tick()

        assertTrue(player.isPotionActive(MobEffects.SPEED) && player.isPotionActive(MobEffects.JUMP_BOOST))
    }
}
