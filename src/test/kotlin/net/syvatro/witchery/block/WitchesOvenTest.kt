/*
 * Checks a witch's oven with a fume funnel on each side. 16 saplings, 16 clay jars and 4 coal must
 * give 16 wood ash, with horned one exhale in the fume slot and one jar gone for each fume. The
 * cook time is checked before any tick, one tick switches the block to its burning form, and then
 * enough ticks for all sixteen saplings run.
 */
package net.syvatro.witchery.block

import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.block.entity.TileEntityWitchesOven
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.items.WitcheryFumeItems
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class WitchesOvenTest {
    private val world = DevicesFixture.world

    @Test
    fun `saplings smelt to wood ash, and the funnels' fumes fill the jars by chance`() {
        val at = BlockPos(800, 64, 800)
        world.setBlockState(at, WitcheryBlocks.WITCHES_OVEN.defaultState)
        // The two funnels sit east and west of the oven.
        world.setBlockState(at.east(), WitcheryBlocks.FUME_FUNNEL.defaultState)
        world.setBlockState(at.west(), WitcheryBlocks.FUME_FUNNEL.defaultState)
        val oven = world.getTileEntity(at) as TileEntityWitchesOven
        oven.setInventorySlotContents(TileEntityWitchesOven.INPUT_SLOT, ItemStack(Blocks.SAPLING, 16))
        oven.setInventorySlotContents(TileEntityWitchesOven.JAR_SLOT, ItemStack(WitcheryFumeItems.CLAY_JAR, 16))
        oven.setInventorySlotContents(TileEntityWitchesOven.FUEL_SLOT, ItemStack(Items.COAL, 4))

        // Each of the two funnels shortens the cook by FUNNEL_SPEEDUP, hence the factor 2.
        assertEquals(TileEntityWitchesOven.COOK_TICKS - 2 * TileEntityWitchesOven.FUNNEL_SPEEDUP, oven.totalCookTime)
        ModStart.server.tick()
        // A single tick with coal in the fuel slot is enough for the burning block to be in place.
        assertTrue(world.getBlockState(at).block === WitcheryBlocks.WITCHES_OVEN_BURNING)
        // One cook time per sapling, sixteen in all, with the time read after the first tick.
        repeat(16 * oven.totalCookTime) { ModStart.server.tick() }

        val ash = oven.getStackInSlot(TileEntityWitchesOven.RESULT_SLOT)
        assertEquals(WitcheryIngredientItems.WOOD_ASH, ash.item)
        // Every sapling became exactly one ash.
        assertEquals(16, ash.count)
        // Each fume took one jar; at a 50% chance sixteen smeltings give at least one.
        val fumes = oven.getStackInSlot(TileEntityWitchesOven.FUME_SLOT)
        assertEquals(WitcheryFumeItems.HORNED_ONE_EXHALE, fumes.item)
        // This holds for whatever count chance gave: 7 fumes must leave 9 jars.
        assertEquals(16 - fumes.count, oven.getStackInSlot(TileEntityWitchesOven.JAR_SLOT).count)
    }
}
