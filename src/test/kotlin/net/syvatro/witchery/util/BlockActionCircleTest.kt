/*
 * Checks which positions BlockActionCircle hands to onBlock for hollow and filled circles. It
 * records them through an anonymous subclass, then shifts them back so that the centre reads as
 * the origin.
 */
package net.syvatro.witchery.util

import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class BlockActionCircleTest {
    private fun visited(radius: Int, filled: Boolean): Set<BlockPos> {
        val seen = mutableSetOf<BlockPos>()
        val circle = object : BlockActionCircle() {
            override fun onBlock(world: World?, pos: BlockPos) {
                seen += pos
            }
        }
        val centre = BlockPos(10, 64, -5)
        if (filled) circle.processFilledCircle(null, centre, radius) else circle.processHollowCircle(null, centre, radius)
        // Subtracting the centre (10, 64, -5) turns each position into an offset. z gains 5
        // because the centre's z is -5, so a visited (12, 64, -5) reads as (2, 0, 0).
        return seen.map { BlockPos(it.x - 10, it.y - 64, it.z + 5) }.toSet()
    }

    @Test
    fun `radius one is the centre block alone`() {
        assertEquals(setOf(BlockPos(0, 0, 0)), visited(1, filled = false))
        assertEquals(setOf(BlockPos(0, 0, 0)), visited(1, filled = true))
    }

    @Test
    fun `radius three reaches two blocks out, outline or filled`() {
        val ring = visited(3, filled = false)
        assertEquals(12, ring.size)
        assertEquals(setOf(0), ring.map { it.y }.toSet())
        assertEquals(2, ring.maxOf { it.x })
        assert(BlockPos(0, 0, 0) !in ring)
        val disc = visited(3, filled = true)
        assertEquals(21, disc.size)
        assert(disc.containsAll(ring) && BlockPos(0, 0, 0) in disc)
    }
}
