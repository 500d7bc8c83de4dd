/*
 * Tests that a player who harvests diamond ore with a koboldite pickaxe leaves exactly one item
 * entity in the block around the ore.
 */
package net.syvatro.witchery.item

import net.minecraft.entity.item.EntityItem
import net.minecraft.init.Blocks
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class KobolditePickaxeTest {
    @Test
    fun `diamond ore dug with a koboldite pickaxe drops as the block drops it`() {
        val ore = BlockPos(2120, 63, 2100)
        ModStart.world.setBlockState(ore, Blocks.DIAMOND_ORE.defaultState)
        val miner = ModStart.player("kobold miner", 2120.5, 64.0, 2102.5)
        miner.setHeldItem(EnumHand.MAIN_HAND, ItemStack(WitcheryGeneralItems.KOBOLDITE_PICKAXE))

        // tryHarvestBlock breaks the block at once, with no digging time.
        miner.interactionManager.tryHarvestBlock(ore)

        // Counts item entities within one block of the ore. The assertion is on entities, not on
        // the stack size they carry.
        val drops = ModStart.world.getEntitiesWithinAABB(EntityItem::class.java, AxisAlignedBB(ore).grow(1.0))
        assertEquals(1, drops.size)
    }
}
