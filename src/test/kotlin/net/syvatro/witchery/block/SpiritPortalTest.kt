package net.syvatro.witchery.block

import net.minecraft.init.Blocks
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.items.WitcheryBrewItems
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class SpiritPortalTest {
    private val world = DevicesFixture.world

    @Test
    fun `flowing spirit poured into a frame of snow makes a spirit portal`() {
        // An opening two wide and two high along x, framed by snow on its edges (no corners).
        val at = BlockPos(920, 65, 800)
        for (i in 0..1) {
            for (edge in listOf(at.add(i, -1, 0), at.add(i, 2, 0), at.add(-1, i, 0), at.add(2, i, 0))) {
                world.setBlockState(edge, Blocks.SNOW.defaultState)
            }
        }
        val player = ModStart.player("medium", 920.5, 65.0, 802.5)
        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(WitcheryBrewItems.FLOWING_SPIRIT_BREW))

        ModStart.rightClick(player, at.down(), hitY = 1f)

        for (i in 0..1) for (j in 0..1) assertEquals(WitcheryBlocks.SPIRIT_PORTAL, world.getBlockState(at.add(i, j, 0)).block)
    }
}
