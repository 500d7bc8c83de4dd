/*
 * Tests the dispenser behaviour for the endless water brew in the shared world. A dispenser facing
 * east is loaded with one brew and a lever is placed beside it. A player flips the lever and the
 * server runs a few ticks. The test then expects flowing water in front of the dispenser and the
 * brew still in the dispenser with less left.
 */
package net.syvatro.witchery.dispenser

import net.minecraft.block.BlockDispenser
import net.minecraft.init.Blocks
import net.minecraft.item.ItemStack
import net.minecraft.tileentity.TileEntityDispenser
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.item.ItemEndlessWaterBrew
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class DispenserBehaviourTest {
    private val world = ModStart.world

    @Test
    fun `a dispenser pours a bucket of water from an endless water brew`() {
        val at = BlockPos(1080, 64, 1000)
        // The block in front is cleared so the water has somewhere to go.
        world.setBlockState(at.east(), Blocks.AIR.defaultState)
        world.setBlockState(at, Blocks.DISPENSER.defaultState.withProperty(BlockDispenser.FACING, EnumFacing.EAST))
        val brew = ItemStack(WitcheryGeneralItems.ENDLESS_WATER_BREW)
        (world.getTileEntity(at) as TileEntityDispenser).addItemStack(brew)
        // The lever sits on the west side, where a right click powers the dispenser.
        world.setBlockState(at.west(), Blocks.LEVER.defaultState)

        ModStart.rightClick(ModStart.player("Pourer", 1078.5, 64.0, 1000.5), at.west())
        // The dispense runs on a later tick, so the server is stepped a few times before checking.
        repeat(4) { ModStart.server.tick() }

        assertSame(Blocks.FLOWING_WATER, world.getBlockState(at.east()).block)
        val kept = (world.getTileEntity(at) as TileEntityDispenser).getStackInSlot(0)
        // The brew is not used up: it stays in slot 0 with its remaining amount down to 299000.
        assertEquals(299000, (kept.item as ItemEndlessWaterBrew).getRemaining(kept))
    }
}
