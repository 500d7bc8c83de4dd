/*
 * Defines a crafting rule that combines exactly one door keyring with exactly one door key in an
 * otherwise empty grid. canCraft checks the grid, and craft builds the result. The result is a
 * copy of the keyring with the key's NBT compound added to its DoorKeys list, so a keyring
 * collects the data of each distinct key it is crafted with.
 */
package net.syvatro.witchery.recipe

import net.minecraft.inventory.InventoryCrafting
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.minecraftforge.common.util.Constants
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeSerializers
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import net.syvatro.witchery.util.getOrCreateTag
class UpdateKeyringRecipe(id: ResourceLocation) :
    WitcheryRecipe<InventoryCrafting, UpdateKeyringRecipe>(id, WitcheryRecipeSerializers.UPDATE_KEYRING) {
    /**
     * The match fails at once on a second keyring, a second key or any other non-empty stack.
     * Empty slots are skipped, and both flags must be set by the end.
     */
    override fun canCraft(inventory: InventoryCrafting, world: World?): Boolean {
        var foundKeyring = false
        var foundKey = false

        for (i in 0 until inventory.sizeInventory) {
            val stack = inventory.getStackInSlot(i)

            when (stack.item) {
                WitcheryIngredientItems.DOOR_KEYRING -> {
                    if (foundKeyring) {
                        return false
                    }

                    foundKeyring = true
                }
                WitcheryIngredientItems.DOOR_KEY -> {
                    if (foundKey) {
                        return false
                    }

                    foundKey = true
                }
                else -> {
                    if (!stack.isEmpty) {
                        return false
                    }
                }
            }
        }

        return foundKeyring && foundKey
    }

    override fun craft(inventory: InventoryCrafting): ItemStack {
        var keyring = ItemStack.EMPTY
        var key = ItemStack.EMPTY

        // Picks out the keyring and key stacks and stops scanning as soon as both have been seen.
        for (i in 0..inventory.sizeInventory) {
            val stack = inventory.getStackInSlot(i)

            when (stack.item) {
                WitcheryIngredientItems.DOOR_KEYRING -> {
                    keyring = stack

                    if (!key.isEmpty) {
                        break
                    }
                }
                WitcheryIngredientItems.DOOR_KEY -> {
                    key = stack

                    if (!keyring.isEmpty) {
                        break
                    }
                }
            }
        }

        // Copying leaves the keyring in the grid untouched, so only the returned stack gets the
        // new key.
        keyring = keyring.copy()

        val tag = keyring.getOrCreateTag()

        // If DoorKeys is missing, a fresh list comes back, and the setTag below stores it on the
        // copy.
        val keys = tag.getTagList("DoorKeys", Constants.NBT.TAG_COMPOUND.toInt())

        // A key whose compound is already in the list is not added again, and a key with no tag
        // adds nothing.
        if (!keys.contains(key.tagCompound)) {
            key.tagCompound?.copy()?.let(keys::appendTag)
        }

        tag.setTag("DoorKeys", keys)

        return keyring
    }

    /**
     * The grid needs room for both ingredients: 1x2 fits, but 1x1 does not.
     */
    override fun canFit(width: Int, height: Int): Boolean = width * height >= 2

    /**
     * There is no fixed output because the result depends on the keyring in the grid.
     */
    override fun getRecipeOutput(): ItemStack = ItemStack.EMPTY

    class Serializer : SimpleRecipeSerializer<UpdateKeyringRecipe>(::UpdateKeyringRecipe)
}
