/*
 * Checks that a spinning wheel near a charged altar turns wheat and two gold nuggets into golden
 * thread. The altar is charged first, from a row of leaves and 200 ticks. The wheel is then placed
 * four blocks east, filled slot by slot, and run for its own totalCookTime.
 */
package net.syvatro.witchery.block

import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.block.entity.TileEntityAltar
import net.syvatro.witchery.block.entity.TileEntitySpinningWheel
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SpinningWheelTest {
    private val world = DevicesFixture.world

    @Test
    fun `with altar power, fibre and additives spin into thread`() {
        val altarAt = BlockPos(840, 64, 800)
        world.setBlockState(altarAt, WitcheryBlocks.ALTAR.defaultState)
        // Seven leaves, x from -3 to +3 around the altar, three blocks south of it at z + 3.
        for (dx in -3..3) world.setBlockState(altarAt.add(dx, 0, 3), Blocks.LEAVES.defaultState)
        val altar = world.getTileEntity(altarAt) as TileEntityAltar
        repeat(200) { ModStart.server.tick() }
        assertTrue(altar.power > 0f)

        // Four blocks east of the charged altar.
        val at = altarAt.east(4)
        world.setBlockState(at, WitcheryBlocks.SPINNING_WHEEL.defaultState)
        val wheel = world.getTileEntity(at) as TileEntitySpinningWheel
        // Slot 0 holds the fibre, and slots 1 and 2 hold one additive each.
        wheel.setInventorySlotContents(0, ItemStack(Items.WHEAT, 4))
        wheel.setInventorySlotContents(1, ItemStack(Items.GOLD_NUGGET))
        wheel.setInventorySlotContents(2, ItemStack(Items.GOLD_NUGGET))

        // The tick count is read from the wheel once, before ticking starts.
        repeat(wheel.totalCookTime) { ModStart.server.tick() }

        // The thread comes out in slot 4.
        assertEquals(WitcheryIngredientItems.GOLDEN_THREAD, wheel.getStackInSlot(4).item)
        // 4 wheat in and 1 left, so one spin used 3.
        assertEquals(1, wheel.getStackInSlot(0).count)
        // One spin uses up both nuggets.
        assertTrue(wheel.getStackInSlot(1).isEmpty && wheel.getStackInSlot(2).isEmpty)
    }
}
