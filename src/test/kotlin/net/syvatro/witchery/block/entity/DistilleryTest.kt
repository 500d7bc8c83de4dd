/*
 * Checks a distillery against a test recipe registered once before all the tests: coal and
 * gunpowder give two glowstone dust. distillery places the block in the fixture world and loads it
 * with a primary item, one gunpowder and two clay jars. One test runs exactly DISTILL_TICKS ticks
 * with coal. The other runs past that with a stick that no recipe takes.
 */
package net.syvatro.witchery.block.entity

import net.minecraft.init.Items
import net.minecraft.item.ItemStack
import net.minecraft.item.crafting.Ingredient
import net.minecraft.util.NonNullList
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.block.DevicesFixture
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.items.WitcheryFumeItems
import net.syvatro.witchery.recipe.DistilleryRecipe
import net.syvatro.witchery.util.RECIPE_MANAGER
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test

class DistilleryTest {
    companion object {
        @JvmStatic
        @BeforeAll
        fun recipes() {
            // The manager is given the test recipe followed by all its current recipes, so the
            // existing ones stay alongside it.
            RECIPE_MANAGER.deserializeRecipes(listOf(DistilleryRecipe(
                ResourceLocation("witchery", "test_distillery"),
                Ingredient.fromItems(Items.COAL),
                Ingredient.fromItems(Items.GUNPOWDER),
                1,
                NonNullList.from(ItemStack.EMPTY, ItemStack(Items.GLOWSTONE_DUST, 2))
            )) + RECIPE_MANAGER.recipes)
        }
    }

    private fun distillery(at: BlockPos, primary: ItemStack): TileEntityDistillery {
        // Each test places its distillery at its own x, 0 and 8, so their tiles stay apart.
        val world = DevicesFixture.world
        world.setBlockState(at, WitcheryBlocks.DISTILLERY.defaultState)
        val tile = world.getTileEntity(at) as TileEntityDistillery
        tile.setInventorySlotContents(0, primary)
        tile.setInventorySlotContents(1, ItemStack(Items.GUNPOWDER))
        // Two jars, so one can be spent and one left to count.
        tile.setInventorySlotContents(2, ItemStack(WitcheryFumeItems.CLAY_JAR, 2))
        return tile
    }

    @Test
    fun `a matching load is distilled after its ticks, using one of each and its jars`() {
        val tile = distillery(BlockPos(0, 64, 0), ItemStack(Items.COAL))

        // One tick short of DISTILL_TICKS, the output must still be empty.
        repeat(TileEntityDistillery.DISTILL_TICKS - 1) { ModStart.server.tick() }
        assertTrue(tile.getStackInSlot(TileEntityDistillery.OUTPUT_START).isEmpty)

        // The burning block keeps the same tile entity.
        ModStart.server.tick()
        // The output is there only on tick DISTILL_TICKS itself.
        assertEquals(Items.GLOWSTONE_DUST, tile.getStackInSlot(TileEntityDistillery.OUTPUT_START).item)
        assertEquals(2, tile.getStackInSlot(TileEntityDistillery.OUTPUT_START).count)
        // The one coal was used up.
        assertTrue(tile.getStackInSlot(0).isEmpty)
        // Two jars down to one.
        assertEquals(1, tile.getStackInSlot(2).count)
    }

    @Test
    fun `a load that matches no recipe is left as it is`() {
        val tile = distillery(BlockPos(8, 64, 0), ItemStack(Items.STICK))

        // One tick past the full time, so any run that had started would have finished.
        repeat(TileEntityDistillery.DISTILL_TICKS + 1) { ModStart.server.tick() }

        // cookTime stays at 0, so no progress was counted.
        assertEquals(0, tile.cookTime)
        assertEquals(1, tile.getStackInSlot(0).count)
        assertTrue(tile.getStackInSlot(TileEntityDistillery.OUTPUT_START).isEmpty)
    }
}
