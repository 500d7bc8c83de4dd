/*
 * Merges exactly two endless water brews in a crafting grid into one fresh brew. canCraft checks
 * that the grid holds two brews and nothing else. craft reads each brew's remaining amount and
 * writes a combined value into a new stack's tag. The nested serializer builds the recipe from its
 * id alone.
 */
package net.syvatro.witchery.recipe

import net.minecraft.inventory.InventoryCrafting
import net.minecraft.item.ItemStack
import net.minecraft.util.NonNullList
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.minecraftforge.common.ForgeHooks
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeSerializers
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.item.ItemEndlessWaterBrew
import net.syvatro.witchery.util.getOrCreateTag
class RepairEndlessWaterRecipe(id: ResourceLocation) : WitcheryRecipe<InventoryCrafting, RepairEndlessWaterRecipe>(id, WitcheryRecipeSerializers.REPAIR_ENDLESS_WATER) {
    override fun canCraft(inventory: InventoryCrafting, world: World?): Boolean {
        // last holds the first brew found, and flag turns true when a second brew appears.
        var flag = false
        var last = ItemStack.EMPTY
        for (i in 0 until inventory.sizeInventory) {
            val itemstack = inventory.getStackInSlot(i)
            if (itemstack.item == WitcheryGeneralItems.ENDLESS_WATER_BREW) {
                if (!last.isEmpty) {
                    // A third brew returns false, so a match needs exactly two brews and no other
                    // items.
                    if (flag) {
                        return false
                    }
                    flag = true
                } else
                    last = itemstack
            } else if (!itemstack.isEmpty) {
                return false
            }
        }
        return flag
    }

    override fun craft(inventory: InventoryCrafting): ItemStack {
        var last = ItemStack.EMPTY
        var i = 0
        while (i < inventory.sizeInventory) {
            val itemstack = inventory.getStackInSlot(i)
            if (itemstack.item == WitcheryGeneralItems.ENDLESS_WATER_BREW) {
                if (!last.isEmpty) {
                    val remaining = (itemstack.item as ItemEndlessWaterBrew).getRemaining(itemstack)
                    val otherRemaining = (last.item as ItemEndlessWaterBrew).getRemaining(last)
                    // Combined contents of both brews plus a repair bonus
                    val combined = remaining + otherRemaining + 15000
                    // Example: remaining amounts of 100000 and 50000 give a combined 165000 and an
                    // Amount of 135000; a combined value above 300000 clamps to 0.
                    var finalDamage = 300000 - combined
                    if (finalDamage < 0) {
                        finalDamage = 0
                    }
                    val result = ItemStack(itemstack.item)
                    // The value goes under the "Amount" key of a new one-item stack, so no other
                    // tag data from the inputs carries over.
                    result.getOrCreateTag().setInteger("Amount", finalDamage)
                    return result
                }
                last = itemstack
            }
            ++i
        }
        // Reached only when the grid holds fewer than two brews.
        return ItemStack.EMPTY
    }

    override fun getRecipeOutput() = ItemStack.EMPTY

    override fun getRemainingItems(inventory: InventoryCrafting): NonNullList<ItemStack> = NonNullList.withSize(inventory.sizeInventory, ItemStack.EMPTY).run {
        indices.forEach {
            // Each slot keeps its item's container item, or empty where the item has none.
            this[it] = ForgeHooks.getContainerItem(inventory.getStackInSlot(it))
        }

        this
    }

    override fun isDynamic() = true

    /**
     * A 1x2 or 2x1 grid is the smallest that can hold both brews.
     */
    override fun canFit(width: Int, height: Int) = width * height >= 2

    class Serializer : SimpleRecipeSerializer<RepairEndlessWaterRecipe>(::RepairEndlessWaterRecipe)
}
