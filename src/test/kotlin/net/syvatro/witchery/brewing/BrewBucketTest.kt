/*
 * Checks that an empty bucket used while standing over a brew fluid source scoops it. The source
 * sits on stone just below the player's feet, and ModStart.use is called with field_70125_A set to
 * 90. The hand must then hold a brew bucket, and the source block must be air.
 */
package net.syvatro.witchery.brewing

import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class BrewBucketTest {
    private val world = BrewingFixture.world

    @Test
    fun `an empty bucket used on a brew's source fills with the brew`() {
        val at = BlockPos(1500, 63, 1500)
        world.setBlockState(at.down(), Blocks.STONE.defaultState)
        world.setBlockState(at, WitcheryBlocks.BREW_FLUID.defaultState)
        // Her feet are at y 64, on top of the source block at y 63 in the same column.
        val player = ModStart.player("scooper", 1500.5, 64.0, 1500.5).apply { field_70125_A = 90f }
        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(Items.BUCKET))

        // The use itself must report SUCCESS.
        assertEquals(EnumActionResult.SUCCESS, ModStart.use(player))

        assertEquals(WitcheryGeneralItems.BREW_BUCKET, player.heldItemMainhand.item)
        // Air where the source was shows the brew was taken out of the world.
        assertTrue(world.isAirBlock(at))
    }
}
