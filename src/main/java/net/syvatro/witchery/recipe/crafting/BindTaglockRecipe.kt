/*
 * Recognizes a crafting grid holding one or two stacks of the same Taglockable item plus bound
 * taglock kits, and builds a copy of that item with every kit bound to it. canCraft scans each
 * slot, remembering the first Taglockable stack and counting items and kits, and fails on any
 * other stack that is not func_190926_b. craft repeats the scan, collecting kits in slot order and
 * passing each with its position to ItemTaglockKit.bindTaglock.
 */
package net.syvatro.witchery.recipe.crafting

import kotlin.math.min

import net.minecraft.inventory.InventoryCrafting
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeSerializers
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.item.ItemTaglockKit
import net.syvatro.witchery.item.Taglockable
import net.syvatro.witchery.recipe.SimpleRecipeSerializer
import net.syvatro.witchery.recipe.WitcheryRecipe

class BindTaglockRecipe(id: ResourceLocation) : WitcheryRecipe<InventoryCrafting, BindTaglockRecipe>(id, WitcheryRecipeSerializers.bindTaglock) {
    override fun canCraft(inventory: InventoryCrafting, world: World?): Boolean {
        var taglocksFound = 0
        var items = 0
        var firstItem: ItemStack = ItemStack.field_190927_a

        for (i in 0 until inventory.func_70302_i_()) {
            val stack = inventory.func_70301_a(i)
            val item = stack.func_77973_b()

            if (item == WitcheryGeneralItems.BOUND_TAGLOCK_KIT) {
                // Kits seen before any Taglockable item are counted unchecked and only compared at
                // the final check. Once an item is known, a kit past its taglockCount fails early:
                // with taglockCount 2, the third kit sees taglocksFound 2 >= 2 and returns false.
                if (!firstItem.func_190926_b() && taglocksFound >= (firstItem.func_77973_b() as Taglockable).taglockCount)
                    return false
                else
                    taglocksFound++
            } else if (item is Taglockable) {
                // A second Taglockable stack must be the same item as the first.
                if (!firstItem.func_190926_b() && firstItem.func_77973_b() != stack.func_77973_b()) {
                    return false
                }

                firstItem = stack

                // Damageable items may be combined, allowing a second one
                val maxCount = if (stack.func_77973_b().func_77645_m()) {
                    1
                } else {
                    0
                }

                if (items > maxCount) {
                    return false
                }

                items++
            } else if (!stack.func_190926_b()) {
                return false
            }
        }

        // items is tested first, so the cast to Taglockable only runs once firstItem holds a
        // Taglockable stack.
        return (items in 1..2) && taglocksFound == (firstItem.func_77973_b() as Taglockable).taglockCount
    }

    override fun craft(inventory: InventoryCrafting): ItemStack {
        val taglocksFound = mutableListOf<ItemStack>()
        var firstItem: ItemStack = ItemStack.field_190927_a
        var damage = 0

        for (i in 0 until inventory.func_70302_i_()) {
            val stack = inventory.func_70301_a(i)
            val item = stack.func_77973_b()

            if (item == WitcheryGeneralItems.BOUND_TAGLOCK_KIT) {
                taglocksFound.add(stack)
            } else if (item is Taglockable) {
                if (firstItem.func_190926_b()) {
                    firstItem = stack
                    damage = stack.func_77952_i()
                } else {
                    // With two items, the result takes the lower of the two damage values.
                    damage = min(stack.func_77952_i(), firstItem.func_77952_i())
                }
            }
        }

        // The output is built from firstItem with count 1 and the chosen damage, and kits are
        // bound with indexes 0, 1, … in slot order.
        return firstItem.func_77946_l().also {
            if (!it.func_190926_b()) {
                it.func_190920_e(1)
                it.func_77964_b(damage)

                taglocksFound.forEachIndexed { index, stack ->
                    ItemTaglockKit.bindTaglock(stack, it, index)
                }
            }
        }
    }

    override fun func_194133_a(width: Int, height: Int): Boolean {
        // Accepts any grid with at least two slots.
        return width * height >= 2
    }

    override fun func_77571_b(): ItemStack {
        return ItemStack.field_190927_a
    }

    override fun func_192399_d(): Boolean {
        return true
    }

    /**
     * The recipe carries no data beyond its id, so the serializer only needs the constructor
     * reference.
     */
    class Serializer : SimpleRecipeSerializer<BindTaglockRecipe>(::BindTaglockRecipe)
}
