/*
 * Places a goddess statue as its owner. Another player then starts digging it, 400 ticks pass, and
 * the dig is finished, yet the statue must still stand. A single sneaking left click by the owner
 * removes it and must drop exactly one statue item.
 */
package net.syvatro.witchery.block

import net.minecraft.entity.item.EntityItem
import net.minecraft.init.Blocks
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.init.WitcheryBlocks
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class GoddessStatueTest {
    @Test
    fun `a goddess statue withstands a stranger's digging, and its owner takes it up by a sneaking left click`() {
        val world = ModStart.world
        val floor = BlockPos(2200, 63, 2200)
        world.setBlockState(floor, Blocks.STONE.defaultState)
        val owner = ModStart.player("devotee", 2200.5, 64.0, 2202.5)
        owner.setHeldItem(EnumHand.MAIN_HAND, ItemStack(Item.getItemFromBlock(WitcheryBlocks.STATUE_GODDESS)))
        ModStart.rightClick(owner, floor)
        val statue = floor.up()

        val stranger = ModStart.player("stranger", 2201.5, 64.0, 2201.5)
        // onBlockClicked starts the dig and blockRemoving ends it, with 400 ticks between for the
        // break to progress.
        stranger.interactionManager.onBlockClicked(statue, EnumFacing.NORTH)
        repeat(400) { ModStart.server.tick() }
        stranger.interactionManager.blockRemoving(statue)
        assertEquals(WitcheryBlocks.STATUE_GODDESS, world.getBlockState(statue).block)

        owner.isSneaking = true
        owner.interactionManager.onBlockClicked(statue, EnumFacing.NORTH)
        assertEquals(Blocks.AIR, world.getBlockState(statue).block)
        val drops = world.getEntitiesWithinAABB(EntityItem::class.java, AxisAlignedBB(statue).grow(1.0))
        // single() fails unless exactly one item lies near the statue.
        assertEquals(Item.getItemFromBlock(WitcheryBlocks.STATUE_GODDESS), drops.single().item.item)
    }
}
