/*
 * Places dyed blocks from their items by right-clicks. A red coffin must lie as a two-part bed,
 * with its foot where it was placed and its head in the direction it faces. Blue shaded glass must
 * swap to the activated block of the same colour while a lever beside it is on, and swap back when
 * it is off.
 */
package net.syvatro.witchery.block

import net.minecraft.block.BlockBed
import net.minecraft.block.BlockLever
import net.minecraft.init.Blocks
import net.minecraft.item.EnumDyeColor
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.init.WitcheryBlocks
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class DyedBlocksTest {
    private val world = ModStart.world

    @Test
    fun `a player places a red coffin from its item, foot and head`() {
        val floor = BlockPos(2300, 63, 2300)
        // A five-block stone row running north from z 2300, under the coffin's foot and head.
        for (z in 2296..2300) world.setBlockState(BlockPos(2300, 63, z), Blocks.STONE.defaultState)
        // Yaw 180 faces north, so the coffin points away from the player along the row.
        val player = ModStart.player("undertaker", 2300.5, 64.0, 2302.5).apply { rotationYaw = 180f }
        val coffin = WitcheryBlocks.COFFINS.getValue(EnumDyeColor.RED)
        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(Item.getItemFromBlock(coffin)))
        ModStart.rightClick(player, floor)

        val foot = world.getBlockState(floor.up())
        assertEquals(coffin, foot.block)
        // The head is found by stepping from the foot along its FACING, the same property a bed
        // uses.
        assertEquals(BlockBed.EnumPartType.HEAD, world.getBlockState(floor.up().offset(foot.getValue(BlockBed.FACING))).getValue(BlockBed.PART))
    }

    @Test
    fun `shaded glass shades while a lever beside it is on, and clears when it is off`() {
        val floor = BlockPos(2310, 63, 2300)
        world.setBlockState(floor, Blocks.STONE.defaultState)
        world.setBlockState(floor.east(), Blocks.STONE.defaultState)
        val lever = floor.up().east()
        // UP_X sets the lever on top of the east stone, level with the glass.
        world.setBlockState(lever, Blocks.LEVER.defaultState.withProperty(BlockLever.FACING, BlockLever.EnumOrientation.UP_X))
        val player = ModStart.player("glazier", 2310.5, 64.0, 2302.5)
        val glass = WitcheryBlocks.SHADED_GLASSES.getValue(EnumDyeColor.BLUE)
        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(Item.getItemFromBlock(glass)))
        // Clicking the top of the floor stone places the glass at floor.up(), next to the lever.
        ModStart.rightClick(player, floor)

        // Each click toggles the lever: first on, then off.
        ModStart.rightClick(player, lever)
        assertEquals(WitcheryBlocks.ACTIVATED_SHADED_GLASSES.getValue(EnumDyeColor.BLUE), world.getBlockState(floor.up()).block)
        ModStart.rightClick(player, lever)
        assertEquals(glass, world.getBlockState(floor.up()).block)
    }
}
