/*
 * Tests the witch hat as dyeable clothing, checking that a red dye sets its colour. It also tests
 * the impregnated leather repair recipe, which turns a worn hat and a piece of impregnated leather
 * into a fully repaired hat.
 */
package net.syvatro.witchery.item

import net.minecraft.inventory.InventoryCrafting
import net.minecraft.item.Dyeable
import net.minecraft.item.EnumDyeColor
import net.minecraft.item.ItemStack
import net.syvatro.witchery.init.items.WitcheryEquipmentItems
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import net.syvatro.witchery.recipe.crafting.ImpregnatedLeatherRepairRecipe
import net.syvatro.witchery.util.RECIPE_MANAGER
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class WitchesClothesTest {
    private val world = ItemsFixture.world
    private val hat = WitcheryEquipmentItems.WITCH_HAT

    @Test
    fun `witch clothes take the colour of the dye`() {
        val stack = ItemStack(hat)
        // A new hat has no colour set.
        assertFalse(hat.hasColor(stack))

        Dyeable.dyeItem(stack, listOf(EnumDyeColor.RED))

        assertTrue(hat.hasColor(stack))
        assertEquals(EnumDyeColor.RED.colorValue, hat.getColor(stack))
    }

    @Test
    fun `impregnated leather mends worn witch clothes`() {
        // single fails unless exactly one repair recipe of this type is registered.
        val recipe = RECIPE_MANAGER.recipes.filterIsInstance<ImpregnatedLeatherRepairRecipe>().single()
        // A 2 by 1 grid with no container behind it, enough for canCraft and craft.
        val grid = InventoryCrafting(null, 2, 1)
        // The hat starts with 30 points of damage.
        grid.setInventorySlotContents(0, ItemStack(hat).apply { itemDamage = 30 })
        grid.setInventorySlotContents(1, ItemStack(WitcheryIngredientItems.IMPREGNATED_LEATHER))

        assertTrue(recipe.canCraft(grid, world))
        // The result has no damage left.
        assertEquals(0, recipe.craft(grid).itemDamage)
    }
}
