/*
 * Defines a crafting rule that raises the integer Level on the IMMORTALS_OBSERVATIONS_BOOK item by
 * one when it is combined with a single VAMPIRE_BOOK_PAGE. canCraft accepts only one book below
 * level 9 plus one page in an otherwise empty grid. craft then returns a copy of that book with
 * its level incremented.
 */
package net.syvatro.witchery.recipe

import net.minecraft.inventory.InventoryCrafting
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeSerializers
import net.syvatro.witchery.init.items.WitcheryBookItems
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import net.syvatro.witchery.util.getOrCreateTag
class UpdateVampireBookRecipe(id: ResourceLocation) :
    WitcheryRecipe<InventoryCrafting, UpdateVampireBookRecipe>(id, WitcheryRecipeSerializers.UPDATE_VAMPIRE_BOOK) {
    override fun canCraft(inventory: InventoryCrafting, world: World?): Boolean {
        var foundBook = false
        var foundPage = false

        for (i in 0 until inventory.sizeInventory) {
            val stack = inventory.getStackInSlot(i)

            when (stack.item) {
                WitcheryBookItems.IMMORTALS_OBSERVATIONS_BOOK -> {
                    // A second book, or a book already at Level 9 or higher, fails the match.
                    // Crafting can therefore take a book from 8 to 9 at most, and a book with no
                    // Level reads as 0, so it becomes 1.
                    if (foundBook || stack.getOrCreateTag().getInteger("Level") >= 9) {
                        return false
                    }

                    foundBook = true
                }
                WitcheryIngredientItems.VAMPIRE_BOOK_PAGE -> {
                    if (foundPage) {
                        return false
                    }

                    foundPage = true
                }
                else -> {
                    if (!stack.isEmpty) {
                        return false
                    }
                }
            }
        }

        return foundBook && foundPage
    }

    override fun craft(inventory: InventoryCrafting): ItemStack {
        for (i in 0 until inventory.sizeInventory) {
            val stack = inventory.getStackInSlot(i)

            // Only the book decides the output, and the page is never read. The copy keeps the
            // grid's stack unchanged.
            if (stack.item == WitcheryBookItems.IMMORTALS_OBSERVATIONS_BOOK) {
                val copy = stack.copy()
                val tag = copy.getOrCreateTag()

                tag.setInteger("Level", tag.getInteger("Level") + 1)

                return copy
            }
        }

        // This is reached only when the grid holds no book.
        return ItemStack.EMPTY
    }

    override fun canFit(width: Int, height: Int): Boolean = width * height >= 2

    override fun getRecipeOutput(): ItemStack = ItemStack.EMPTY

    class Serializer : SimpleRecipeSerializer<UpdateVampireBookRecipe>(::UpdateVampireBookRecipe)
}
