/*
 * Spawns a bat 1.5 blocks above an empty critter snare on grass. It checks that within 20 ticks
 * the snare turns into its bat-holding block and the bat entity is no longer alive. A sneaking
 * right-click then turns it back into the empty snare and leaves one live bat nearby.
 */
package net.syvatro.witchery.block

import net.minecraft.entity.passive.EntityBat
import net.minecraft.init.Blocks
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.init.WitcheryBlocks
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test

class CritterSnareTest {
    private val world = DevicesFixture.world

    @Test
    fun `a bat dropping into a snare is caught, and a sneaking click lets it go`() {
        val at = BlockPos(880, 64, 800)
        world.setBlockState(at.down(), Blocks.GRASS.defaultState)
        world.setBlockState(at, WitcheryBlocks.EMPTY_CRITTER_SNARE.defaultState)
        val bat = EntityBat(world).apply { setPosition(880.5, 65.5, 800.5) }
        world.spawnEntity(bat)

        repeat(20) { ModStart.server.tick() }
        assertEquals(WitcheryBlocks.BAT_CRITTER_SNARE, world.getBlockState(at).block)
        assertFalse(bat.isEntityAlive)

        val player = ModStart.player("trapper", 878.5, 64.0, 800.5).apply { isSneaking = true }
        ModStart.rightClick(player, at)
        assertEquals(WitcheryBlocks.EMPTY_CRITTER_SNARE, world.getBlockState(at).block)
        // Only living bats within two blocks are counted, so the caught bat, no longer alive, is
        // not counted.
        assertEquals(1, world.getEntitiesWithinAABB(EntityBat::class.java, AxisAlignedBB(at).grow(2.0)).count { it.isEntityAlive })
    }
}
