package net.syvatro.witchery.block

import java.util.Random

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

    @Test
    fun `garlic grows on farmland through its five ages with bone meal and stops when ripe`() {
        val pos = BlockPos(200, 64, 200)
        world.setBlockState(pos.down(), Blocks.FARMLAND.defaultState)
        world.setBlockState(pos, WitcheryBlocks.GARLIC.defaultState)
        val crop = WitcheryBlocks.GARLIC
        assertFalse(crop.isMaxAge(world.getBlockState(pos)))
        val farmer = ModStart.player("farmer", 201.5, 64.0, 200.5)
        val boneMeal = ItemStack(Items.DYE, 16, 15)
        farmer.setHeldItem(EnumHand.MAIN_HAND, boneMeal)

        repeat(crop.maxAge + 1) { ModStart.rightClick(farmer, pos) }

        assertEquals(5, crop.maxAge)
        assertTrue(crop.isMaxAge(world.getBlockState(pos)))
        assertTrue(boneMeal.count in 11..15)
    }

    @Test
    fun `a crop without farmland under it is not kept`() {
        val pos = BlockPos(204, 64, 200)
        world.setBlockState(pos.down(), Blocks.STONE.defaultState)
        world.setBlockState(pos, WitcheryBlocks.GARLIC.defaultState)

        WitcheryBlocks.GARLIC.updateTick(world, pos, world.getBlockState(pos), Random(1))

        assertEquals(Blocks.AIR, world.getBlockState(pos).block)
    }
}
