/*
 * Implements a special recipe that merges two Endless Water brews into one fresh brew. canCraft
 * accepts a grid holding exactly two brew stacks and nothing else. craft takes the first brew it
 * meets and pairs it with the next one. It adds both remaining amounts plus 15000, then writes
 * 300000 minus that sum, floored at zero, under the Amount tag of a new stack. The remaining-items
 * override fills each slot with that slot's container item through ForgeHooks.
 */
package net.syvatro.witchery.recipe.crafting

import net.minecraft.inventory.InventoryCrafting
import net.minecraft.item.ItemStack
import net.minecraft.util.NonNullList
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.minecraftforge.common.ForgeHooks
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeSerializers
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.item.ItemEndlessWaterBrew
import net.syvatro.witchery.recipe.SimpleRecipeSerializer
import net.syvatro.witchery.recipe.WitcheryRecipe
import net.syvatro.witchery.util.getOrCreateTag
class RepairEndlessWaterRecipe(id: ResourceLocation) : WitcheryRecipe<InventoryCrafting, RepairEndlessWaterRecipe>(id, WitcheryRecipeSerializers.repairEndlessWater) {
    override fun func_192399_d() = true

    override fun func_77571_b(): ItemStack = ItemStack.field_190927_a

    override fun craft(inventory: InventoryCrafting): ItemStack {
        var item = ItemStack.field_190927_a

        for (i in 0 until inventory.func_70302_i_()) {
            val slotItem = inventory.func_70301_a(i)

            // Empty slots also fall through here, since their item is never the brew.
            if (slotItem.func_77973_b() != WitcheryGeneralItems.ENDLESS_WATER_BREW)
                continue

            if (item.func_190926_b()) {
                // The first brew found is only read, never changed, so it is kept without a copy.
                item = slotItem
            } else {
                val firstSlotItem = slotItem.func_77973_b() as ItemEndlessWaterBrew

                val first = firstSlotItem.getRemaining(slotItem)
                val second = (item.func_77973_b() as ItemEndlessWaterBrew).getRemaining(item)

                // Both remaining amounts are merged, plus a bonus
                val combined = first + second + 15000

                // Example: remaining amounts of 100000 and 50000 give combined 165000, so 135000
                // is stored under Amount.
                val totalUses = 300000

                // Clamped so that a large sum, such as combined 310000, stores 0 rather than
                // -10000.
                val newDamage = (totalUses - combined).coerceAtLeast(0)

                // A new stack of the brew item, so no other tag from either input carries over.
                val newBrewItem = ItemStack(slotItem.func_77973_b())

                newBrewItem.getOrCreateTag().func_74768_a("Amount", newDamage)

                return newBrewItem
            }
        }

        // Reached when fewer than two brews are present.
        return ItemStack.field_190927_a
    }

    override fun canCraft(inventory: InventoryCrafting, world: World?): Boolean {
        var foundFirst = false
        var foundSecond = false

        for (i in 0 until inventory.func_70302_i_()) {
            val slotItem = inventory.func_70301_a(i)

            // A third brew, or any other non-empty stack, rejects the grid.
            if (slotItem.func_77973_b() == WitcheryGeneralItems.ENDLESS_WATER_BREW) {
                if (!foundFirst)
                    foundFirst = true
                else if (!foundSecond)
                    foundSecond = true
                else
                    return false
            } else if (!slotItem.func_190926_b()) {
                return false
            }
        }

        return foundFirst && foundSecond
    }

    /**
     * The list keeps the grid's size, and each entry comes from ForgeHooks.getContainerItem on the
     * stack in the same slot.
     */
    override fun func_179532_b(inventory: InventoryCrafting): NonNullList<ItemStack> =
            NonNullList.func_191197_a(inventory.func_70302_i_(), ItemStack.field_190927_a).apply {
                indices.forEach { i -> set(i, ForgeHooks.getContainerItem(inventory.func_70301_a(i))) }
            }

    override fun func_194133_a(width: Int, height: Int) = width * height >= 2

    class Serializer : SimpleRecipeSerializer<RepairEndlessWaterRecipe>(::RepairEndlessWaterRecipe)
}
