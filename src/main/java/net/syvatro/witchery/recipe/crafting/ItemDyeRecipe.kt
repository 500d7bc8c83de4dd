/*
 * Implements a special crafting recipe that dyes one Dyeable item with one or more dyes from the
 * grid. canCraft and craft scan the grid with the same rules. Empty slots are skipped. A second
 * Dyeable stack, or any stack without a dye color, rejects the grid. Both a Dyeable stack and at
 * least one dye are required. craft copies the Dyeable stack and passes it, with the collected
 * colors, to Dyeable.dyeItem, and the nested Serializer builds the recipe from its id alone.
 */
package net.syvatro.witchery.recipe.crafting

import net.minecraft.inventory.InventoryCrafting
import net.minecraft.item.Dyeable
import net.minecraft.item.EnumDyeColor
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeSerializers
import net.syvatro.witchery.recipe.SimpleRecipeSerializer
import net.syvatro.witchery.recipe.WitcheryRecipe
import net.syvatro.witchery.util.getDyeColor
class ItemDyeRecipe(id: ResourceLocation) : WitcheryRecipe<InventoryCrafting, ItemDyeRecipe>(id, WitcheryRecipeSerializers.itemDye) {
    /**
     * True only when width times height is at least 2, so a 1x2 grid passes and a 1x1 grid fails,
     * since one item plus one dye is the minimum.
     */
    override fun func_194133_a(width: Int, height: Int) = width * height >= 2

    override fun func_77571_b(): ItemStack = ItemStack.field_190927_a

    override fun func_192399_d() = true

    override fun craft(inventory: InventoryCrafting): ItemStack {
        val colors = mutableListOf<EnumDyeColor>()

        var item = ItemStack.field_190927_a

        for (i in 0 until inventory.func_70302_i_()) {
            val slotItem = inventory.func_70301_a(i)

            if (slotItem.func_190926_b()) {
                continue
            }

            val slotItemItem = slotItem.func_77973_b()

            if (slotItemItem is Dyeable) {
                // A second Dyeable stack leaves the target ambiguous, so the grid yields nothing.
                if (!item.func_190926_b()) {
                    return ItemStack.field_190927_a
                }

                // Copied so that dyeing never alters the stack still sitting in the grid.
                item = slotItem.func_77946_l()
            } else {
                // Any non-empty, non-Dyeable stack must have a dye color, and one stray item fails
                // the whole recipe.
                val color = slotItem.getDyeColor() ?: return ItemStack.field_190927_a

                // Repeats are kept, so two red dyes put red in the list twice.
                colors.add(color)
            }
        }

        return if (item.func_190926_b() || colors.isEmpty()) {
            ItemStack.field_190927_a
        } else {
            Dyeable.dyeItem(item, colors)
        }
    }

    override fun canCraft(inventory: InventoryCrafting, world: World?): Boolean {
        var foundItem = false
        var foundDye = false

        for (i in 0 until inventory.func_70302_i_()) {
            val slotItem = inventory.func_70301_a(i)

            if (slotItem.func_190926_b()) {
                continue
            }

            val item = slotItem.func_77973_b()

            if (item is Dyeable) {
                if (foundItem) {
                    return false
                }

                foundItem = true
            } else {
                slotItem.getDyeColor() ?: return false

                foundDye = true
            }
        }

        // Mirrors craft: true only with exactly one Dyeable stack and at least one dye.
        return foundItem && foundDye
    }

    class Serializer : SimpleRecipeSerializer<ItemDyeRecipe>(::ItemDyeRecipe)
}
