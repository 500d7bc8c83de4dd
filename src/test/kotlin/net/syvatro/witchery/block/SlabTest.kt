/*
 * Checks slab placement and breaking in the fixture world. A player's two clicks stack snow slabs
 * into the double block, and a player harvesting a double perpetual ice slab gets two single slabs
 * back.
 */
package net.syvatro.witchery.block

import net.minecraft.entity.item.EntityItem
import net.minecraft.init.Blocks
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.init.WitcheryBlocks
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SlabTest {
    private val world = DevicesFixture.world

    @Test
    fun `a second snow slab placed on the first makes a double slab`() {
        val at = BlockPos(900, 64, 800)
        world.setBlockState(at.down(), Blocks.STONE.defaultState)
        val player = ModStart.player("mason", 900.5, 64.0, 802.5)
        // Both slabs come from one stack of 2, so the hand must be empty once both are placed.
        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(WitcheryBlocks.SNOW_SLAB, 2))

        // hitY = 1f clicks the top of each block. The first click is on the stone and puts a slab
        // at at; the second is on that slab and must merge into a double rather than place above
        // it.
        for (on in listOf(at.down(), at)) ModStart.rightClick(player, on, hitY = 1f)
        assertEquals(WitcheryBlocks.SNOW_SLAB_DOUBLE, world.getBlockState(at).block)
        assertTrue(player.getHeldItem(EnumHand.MAIN_HAND).isEmpty)
    }

    @Test
    fun `a double perpetual ice slab that a player breaks drops two single slabs`() {
        val at = BlockPos(2230, 64, 2200)
        world.setBlockState(at.down(), Blocks.STONE.defaultState)
        world.setBlockState(at, WitcheryBlocks.PERPETUAL_ICE_SLAB_DOUBLE.defaultState)
        val player = ModStart.player("slab breaker", 2230.5, 64.0, 2202.5)

        // The harvest is called straight on the interaction manager with an empty hand.
        player.interactionManager.tryHarvestBlock(at)

        // The drops are item entities within a block of the slab. Only perpetual ice slabs are
        // kept and their counts summed, so one stack of 2 and two stacks of 1 both pass.
        val drops = world.getEntitiesWithinAABB(EntityItem::class.java, AxisAlignedBB(at).grow(1.0)).map { it.item }
        assertEquals(2, drops.filter { it.item == Item.getItemFromBlock(WitcheryBlocks.PERPETUAL_ICE_SLAB) }.sumOf { it.count })
    }
}
