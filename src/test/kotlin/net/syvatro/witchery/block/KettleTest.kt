/*
 * Drives the kettle by right-clicks through click and by tossing items into it. The first test
 * fills it with water and drops in six ingredients. An altar under a log roof powers the brew,
 * which is then bottled as anointing paste. The second fills the kettle from an endless water brew
 * and checks how much water the fill takes.
 */
package net.syvatro.witchery.block

import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.block.entity.TileEntityKettle
import net.syvatro.witchery.item.ItemEndlessWaterBrew
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class KettleTest {
    private val world = DevicesFixture.world

    /**
     * Gets the player named brewer at one spot beside the kettle, gives it the stack and
     * right-clicks. It returns the player so the caller can read what is left in its hand.
     */
    private fun click(at: BlockPos, held: ItemStack) = ModStart.player("brewer", 820.5, 64.0, 801.5).also {
        it.setHeldItem(EnumHand.MAIN_HAND, held)
        ModStart.rightClick(it, at)
    }

    @Test
    fun `water and the six ingredients of a recipe brew, with an altar's power, into a bottled brew`() {
        val at = BlockPos(820, 64, 800)
        // An altar under a roof of logs gathers the power that anointing paste takes.
        val altarAt = at.east(4)
        // A 17 by 17 log roof four blocks above the altar, which stands four blocks east of the
        // kettle.
        for (dx in -8..8) for (dz in -8..8) world.setBlockState(altarAt.add(dx, 4, dz), Blocks.LOG.defaultState)
        world.setBlockState(altarAt, WitcheryBlocks.ALTAR.defaultState)
        world.setBlockState(at, WitcheryBlocks.KETTLE.defaultState)
        val kettle = world.getTileEntity(at) as TileEntityKettle

        // Emptying the water bucket into the kettle leaves an empty bucket in hand.
        assertEquals(Items.BUCKET, click(at, ItemStack(Items.WATER_BUCKET)).getHeldItem(EnumHand.MAIN_HAND).item)
        assertTrue(kettle.isFilled())
        // Tossed by the brewer beside the kettle, looking down into it.
        val brewer = ModStart.player("brewer", 820.5, 64.0, 801.5).apply { rotationYaw = 180f; rotationPitch = 60f }
        for (item in listOf(Items.WHEAT_SEEDS, WitcheryIngredientItems.ARTICHOKE, WitcheryIngredientItems.WOLFSBANE, WitcheryIngredientItems.SNOWBELL_FLOWER, WitcheryIngredientItems.BELLADONNA, WitcheryIngredientItems.MANDRAKE_ROOT)) {
            brewer.setHeldItem(EnumHand.MAIN_HAND, ItemStack(item))
            // Tosses the held item forward from the player.
            brewer.dropItem(false)
        }
        // 20 ticks for the items to fall in and the brew to start.
        repeat(20) { ModStart.server.tick() }
        assertTrue(kettle.isBrewing())
        // Five times the brew time, so the brew finishes with time to spare.
        repeat(5 * TileEntityKettle.BREW_TICKS) { ModStart.server.tick() }
        assertTrue(kettle.isReady())

        val brew = click(at, ItemStack(Items.GLASS_BOTTLE)).getHeldItem(EnumHand.MAIN_HAND)
        assertEquals(WitcheryIngredientItems.ANOINTING_PASTE, brew.item)
        // Bottling empties the kettle, leaving it neither filled nor ready.
        assertTrue(!kettle.isFilled() && !kettle.isReady())
    }

    @Test
    fun `filling a kettle from an endless water brew spends its water`() {
        val at = BlockPos(830, 64, 800)
        world.setBlockState(at, WitcheryBlocks.KETTLE.defaultState)
        val brew = click(at, ItemStack(WitcheryGeneralItems.ENDLESS_WATER_BREW)).getHeldItem(EnumHand.MAIN_HAND)

        assertTrue((world.getTileEntity(at) as TileEntityKettle).isFilled())
        // After one fill the remaining water must be 1000 below 300000.
        assertEquals(300000 - 1000, (brew.item as ItemEndlessWaterBrew).getRemaining(brew))
    }
}
