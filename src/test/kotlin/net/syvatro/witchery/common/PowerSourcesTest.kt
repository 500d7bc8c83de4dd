/*
 * Tests how a device finds and draws on an altar's power. One test rings an altar with leaves and
 * runs the server for a while so the altar gathers power. It then asks PowerSources for the
 * closest source to a point nearby and spends power through the returned source. The other test
 * expects no source far from any altar.
 */
package net.syvatro.witchery.common

import net.minecraft.init.Blocks
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.block.DevicesFixture
import net.syvatro.witchery.block.entity.TileEntityAltar
import net.syvatro.witchery.init.WitcheryBlocks
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PowerSourcesTest {
    private val world = DevicesFixture.world

    @Test
    fun `an altar among leaves gathers power that a device in range draws`() {
        val altarPos = BlockPos(100, 64, 100)
        // A 5 by 5 layer of leaves one block above the altar gives it something nearby to gather
        // power from.
        for (dx in -2..2) for (dz in -2..2) world.setBlockState(altarPos.add(dx, 1, dz), Blocks.LEAVES.defaultState)
        world.setBlockState(altarPos, WitcheryBlocks.ALTAR.defaultState)
        val altar = world.getTileEntity(altarPos) as TileEntityAltar
        // Sixty server ticks give the altar time to gather before anything draws on it.
        repeat(60) { ModStart.server.tick() }

        // The query point is 5 blocks east of the altar, which the test treats as within its
        // range.
        val source = PowerSources.findClosestPowerSource(world, altarPos.add(5, 0, 0))
        assertSame(altar, source)
        val before = altar.power
        // A successful draw must return true and lower the altar's own power, showing the source
        // is the altar and not a copy.
        assertTrue(source!!.consumePower(10f))
        assertTrue(altar.power < before)
        // Asking for more than the altar can ever hold must fail, whatever it holds at that
        // moment.
        assertFalse(source.consumePower(altar.maxPower + 1f))
    }

    @Test
    fun `no power source outside an altar's range`() {
        // A point hundreds of blocks from the test altar should find nothing.
        assertNull(PowerSources.findClosestPowerSource(world, BlockPos(-500, 64, -500)))
    }
}
