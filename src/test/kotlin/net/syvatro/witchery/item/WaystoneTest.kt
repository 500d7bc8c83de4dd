/*
 * Tests the waystone with an otherwhere circle. It clears a flat area, lays otherwhere glyphs in a
 * circle and drops two waystones at its centre. After 100 ticks it expects a stack of two bound
 * waystones near the centre. A chicken far away is then teleported with that stack and must land
 * on the centre block.
 */
package net.syvatro.witchery.item

import net.minecraft.entity.item.EntityItem
import net.minecraft.entity.passive.EntityChicken
import net.minecraft.init.Blocks
import net.minecraft.item.ItemStack
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.entity.EntityRitualItem
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import net.syvatro.witchery.util.TeleportationUtil
import net.syvatro.witchery.util.findCircleBlocks
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class WaystoneTest {
    private val world = ModStart.world

    @Test
    fun `a waystone left in an otherwhere circle is bound to the place and carries a creature back there`() {
        val center = BlockPos(1040, 64, 1040)
        // Clears a 7 by 7 area: stone below y 64 and air from y 64 to 66.
        for (p in BlockPos.getAllInBox(center.add(-3, -1, -3), center.add(3, 2, 3)))
            world.setBlockState(p, if (p.y < 64) Blocks.STONE.defaultState else Blocks.AIR.defaultState)
        // findCircleBlocks, called with 0, runs the lambda for each circle position, and an
        // otherwhere glyph is set there.
        findCircleBlocks(center, 0) { world.setBlockState(it, WitcheryBlocks.GLYPH_OTHERWHERE.defaultState); true }
        // Set down still at the heart of the circle.
        world.spawnEntity(EntityItem(world).apply { setPosition(1040.5, 64.0, 1040.5); item = ItemStack(WitcheryIngredientItems.WAYSTONE, 2) })
        // The dropped waystone comes into the world as a ritual item.
        val stone = world.getEntitiesWithinAABB(EntityRitualItem::class.java, AxisAlignedBB(center).grow(1.0)).single()

        // 100 ticks give the circle time to bind the stone.
        repeat(100) { ModStart.server.tick() }

        val bound = world.getEntitiesWithinAABB(EntityItem::class.java, AxisAlignedBB(center).grow(2.0)).map { it.item }
            .single { it.item == WitcheryIngredientItems.BOUND_WAYSTONE }
        // Both stones are bound, still as one stack of 2.
        assertEquals(2, bound.count)
        // The chicken starts 40 blocks away on each horizontal axis.
        val chicken = EntityChicken(world).apply { setPosition(1080.5, 64.0, 1080.5) }
        world.spawnEntity(chicken)
        assertTrue(TeleportationUtil.teleportToLocation(world, bound, chicken, 0, true))
        // It ends on the centre block of the circle.
        assertEquals(center, chicken.position)
    }
}
