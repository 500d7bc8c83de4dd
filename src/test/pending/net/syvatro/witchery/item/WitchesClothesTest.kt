package net.syvatro.witchery.item

import net.minecraft.inventory.EntityEquipmentSlot
import net.minecraft.inventory.InventoryCrafting
import net.minecraft.item.Dyeable
import net.minecraft.item.EnumDyeColor
import net.minecraft.item.ItemStack
import net.minecraft.item.crafting.Ingredient
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import net.syvatro.witchery.recipe.crafting.ImpregnatedLeatherRepairRecipe
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class WitchesClothesTest {
    private val hat = ItemWitchesClothes(EntityEquipmentSlot.HEAD)

    @Test
    fun `witch clothes take the colour of the dye`() {
        val stack = ItemStack(hat)
        assertFalse(hat.hasColor(stack))

        Dyeable.dyeItem(stack, listOf(EnumDyeColor.RED))

        assertTrue(hat.hasColor(stack))
        assertEquals(EnumDyeColor.RED.colorValue, hat.getColor(stack))
    }

    @Test
    fun `impregnated leather mends worn witch clothes`() {
        val recipe = ImpregnatedLeatherRepairRecipe(ResourceLocation("witchery", "test_repair"), Ingredient.fromItems(hat), 1)
        val grid = InventoryCrafting(null, 2, 1)
        grid.setInventorySlotContents(0, ItemStack(hat).apply { itemDamage = 30 })
        grid.setInventorySlotContents(1, ItemStack(WitcheryIngredientItems.IMPREGNATED_LEATHER))

        assertTrue(recipe.canCraft(grid, null))
        assertEquals(0, recipe.craft(grid).itemDamage)
    }
}
