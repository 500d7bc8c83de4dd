/*
 * Grows garlic two ways: by many server ticks with the random tick rate raised, and by repeated
 * bone meal clicks. The first test also checks that garlic set on stone instead of farmland
 * becomes air.
 */
package net.syvatro.witchery.block

import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.init.WitcheryBlocks
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CropGrowthTest {
    private val world = DevicesFixture.world

    /** Lets the server tick by day, with every block that ticks at random ticked about once a tick. */
    private fun tickByDay(ticks: Int) {
        // 1000 is morning, so the crops have daylight while the ticks run.
        world.worldTime = 1000
        // At 4096 random ticks per chunk section each tick, the section's 4096 blocks are picked
        // about once each per tick.
        world.gameRules.setOrCreateGameRule("randomTickSpeed", "4096")
        try {
            repeat(ticks) { ModStart.server.tick() }
        } finally {
            world.gameRules.setOrCreateGameRule("randomTickSpeed", "3")
        }
    }

    @Test
    fun `garlic on farmland grows ripe as the server ticks, and a crop without farmland under it is not kept`() {
        val pos = BlockPos(200, 64, 200)
        world.setBlockState(pos.down(), Blocks.FARMLAND.defaultState)
        world.setBlockState(pos, WitcheryBlocks.GARLIC.defaultState)
        val bare = BlockPos(204, 64, 200)
        world.setBlockState(bare.down(), Blocks.STONE.defaultState)
        world.setBlockState(bare, WitcheryBlocks.GARLIC.defaultState)

        // 300 ticks at roughly one random tick per block per tick.
        tickByDay(300)

        assertEquals(5, WitcheryBlocks.GARLIC.maxAge)
        assertTrue(WitcheryBlocks.GARLIC.isMaxAge(world.getBlockState(pos)))
        assertEquals(Blocks.AIR, world.getBlockState(bare).block)
    }

    @Test
    fun `garlic grows on farmland through its five ages with bone meal and stops when ripe`() {
        val pos = BlockPos(208, 64, 200)
        world.setBlockState(pos.down(), Blocks.FARMLAND.defaultState)
        world.setBlockState(pos, WitcheryBlocks.GARLIC.defaultState)
        val crop = WitcheryBlocks.GARLIC
        assertFalse(crop.isMaxAge(world.getBlockState(pos)))
        val farmer = ModStart.player("farmer", 209.5, 64.0, 200.5)
        val boneMeal = ItemStack(Items.DYE, 16, 15)
        farmer.setHeldItem(EnumHand.MAIN_HAND, boneMeal)

        // Six clicks for five ages: if each use advances at least one age, the crop is ripe by the
        // fifth click and the sixth finds nothing to grow.
        repeat(crop.maxAge + 1) { ModStart.rightClick(farmer, pos) }

        assertEquals(5, crop.maxAge)
        assertTrue(crop.isMaxAge(world.getBlockState(pos)))
        // Sixteen bone meal less one to five uses leaves 11 to 15; a click on the ripe crop must
        // spend none.
        assertTrue(boneMeal.count in 11..15)
    }
}
