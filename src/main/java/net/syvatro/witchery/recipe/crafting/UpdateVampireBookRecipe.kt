/*
 * Recipe that accepts a grid holding one Immortals Observations book, one vampire book page and
 * nothing else, and outputs that book with its Level one higher. canCraft does all the checking,
 * and craft relies on it and only locates the book.
 */
package net.syvatro.witchery.recipe.crafting

import net.minecraft.inventory.InventoryCrafting
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeSerializers
import net.syvatro.witchery.init.items.WitcheryBookItems
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import net.syvatro.witchery.recipe.SimpleRecipeSerializer
import net.syvatro.witchery.recipe.WitcheryRecipe
import net.syvatro.witchery.recipe.WitcheryRecipeSerializer
import net.syvatro.witchery.util.getOrCreateTag
/**
 * Matches exactly one vampire book plus one book page in a grid of at least two cells, and yields
 * the book with its Level raised by one.
 */
class UpdateVampireBookRecipe(id: ResourceLocation) :
        WitcheryRecipe<InventoryCrafting, UpdateVampireBookRecipe>(id, WitcheryRecipeSerializers.updateVampireBook as WitcheryRecipeSerializer<UpdateVampireBookRecipe>) {

    override fun canCraft(inventory: InventoryCrafting, world: World?): Boolean {
        var foundBook = false
        var foundPage = false

        for (i in 0 until inventory.func_70302_i_()) {
            val stack = inventory.func_70301_a(i)
            val item = stack.func_77973_b()
            when (item) {
                WitcheryBookItems.IMMORTALS_OBSERVATIONS_BOOK -> {
                    // A second book, or a book already at Level 9 or higher, rejects the grid. For
                    // example, Level 8 passes and crafts to 9, while Level 9 is refused, so 9 is
                    // the highest Level this recipe can produce.
                    if (foundBook || stack.getOrCreateTag().func_74762_e("Level") >= 9) {
                        return false
                    } else {
                        foundBook = true
                    }
                }
                // A second page rejects the grid the same way a second book does.
                WitcheryIngredientItems.VAMPIRE_BOOK_PAGE -> if (foundPage) {
                    return false
                } else {
                    foundPage = true
                }
                else -> if (!stack.func_190926_b()) {
                    // Any other item fails the whole grid, and only stacks for which
                    // func_190926_b() is true are skipped.
                    return false
                }
            }
        }

        // Both flags are required, so a book alone or a page alone fails.
        return foundBook && foundPage
    }

    override fun craft(inventory: InventoryCrafting): ItemStack {
        for (i in 0 until inventory.func_70302_i_()) {
            val stack = inventory.func_70301_a(i)

            // The grid is not checked again here, and the first book slot found is used. After
            // canCraft has passed, that slot is the only book.
            if (stack.func_77973_b() == WitcheryBookItems.IMMORTALS_OBSERVATIONS_BOOK) {
                return stack.func_77946_l().apply {
                    val tag = this.getOrCreateTag()
                    tag.func_74768_a("Level", tag.func_74762_e("Level") + 1)
                }
            }
        }

        // Reached only when the grid holds no book.
        return ItemStack.field_190927_a
    }

    /**
     * True when the cell count is at least 2: 1x2 gives 2 and passes, 2x2 gives 4 and passes.
     */
    override fun func_194133_a(width: Int, height: Int): Boolean {
        return width * height >= 2
    }

    override fun func_77571_b(): ItemStack {
        return ItemStack.field_190927_a
    }

    override fun func_192399_d(): Boolean {
        return true
    }

    /**
     * The recipe holds no data beyond its id, so the constructor reference is all this serializer
     * is given.
     */
    class Serializer : SimpleRecipeSerializer<UpdateVampireBookRecipe>(::UpdateVampireBookRecipe)
}
