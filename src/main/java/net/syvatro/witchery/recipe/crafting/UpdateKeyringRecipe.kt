/*
 * Implements a special recipe that gathers door keys onto a keyring. canCraft accepts either two
 * keys alone or one keyring with one key, and it rejects any other non-empty stack. craft copies
 * the keyring it finds, or makes a new one. It then reads the keyring's Keys list, appends the tag
 * of each key not already in that list, and writes the list back. Keys without a tag add nothing.
 */
package net.syvatro.witchery.recipe.crafting

import net.minecraft.inventory.InventoryCrafting
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeSerializers
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import net.syvatro.witchery.recipe.SimpleRecipeSerializer
import net.syvatro.witchery.recipe.WitcheryRecipe
import net.syvatro.witchery.util.getOrCreateTag
class UpdateKeyringRecipe(id: ResourceLocation) : WitcheryRecipe<InventoryCrafting, UpdateKeyringRecipe>(id, WitcheryRecipeSerializers.updateKeyring) {
    override fun func_77571_b(): ItemStack = ItemStack.field_190927_a

    override fun craft(inventory: InventoryCrafting): ItemStack {
        var keyringStack = ItemStack.field_190927_a
        val keys = mutableListOf<ItemStack>()

        for (i in 0..inventory.func_70302_i_()) {
            val item = inventory.func_70301_a(i)
            val itemItem = item.func_77973_b()

            when (itemItem) {
                // If several keyrings were present, the last one scanned would win, but canCraft
                // rules that case out beforehand.
                WitcheryIngredientItems.DOOR_KEYRING -> keyringStack = item
                WitcheryIngredientItems.DOOR_KEY -> keys.add(item)
            }
        }

        // With no keyring in the grid, two keys form a brand new keyring.
        if (keyringStack.func_190926_b()) {
            keyringStack = ItemStack(WitcheryIngredientItems.DOOR_KEYRING)
        } else {
            // Copied so that the tag edits below never touch the keyring in the grid.
            keyringStack = keyringStack.func_77946_l()
        }

        val keyring = keyringStack.getOrCreateTag()
        val itemKeys = keyring.func_150295_c("Keys", 10)

        // Keys already stored on the keyring are not added again
        keys.forEach { key ->
            if (itemKeys.contains(key.func_77978_p())) {
                return@forEach
            }

            // The key's tag is copied before it is appended, so the list does not share it with
            // the key stack.
            itemKeys.func_74742_a(key.func_77978_p()?.func_74737_b() ?: return@forEach)
        }

        // Written back explicitly, which also stores a list that did not exist on the keyring
        // before.
        keyring.func_74782_a("Keys", itemKeys)

        return keyringStack
    }

    override fun canCraft(inventory: InventoryCrafting, world: World?): Boolean {
        var foundKeyring = false
        var foundKeysCount = 0

        for (i in 0 until inventory.func_70302_i_()) {
            val slotItem = inventory.func_70301_a(i)
            val itemItem = slotItem.func_77973_b()

            when (itemItem) {
                WitcheryIngredientItems.DOOR_KEYRING -> {
                    if (foundKeyring)
                        return false
                    else
                        foundKeyring = true
                }
                WitcheryIngredientItems.DOOR_KEY -> {
                    // Counts keys, and the final check accepts only one or two.
                    if (foundKeysCount > 2)
                        return false
                    else
                        foundKeysCount += 1
                }
                else -> {
                    if (slotItem.func_190926_b())
                        continue

                    return false
                }
            }
        }

        // Example: a keyring plus one key passes, and two keys without a keyring pass, but a
        // keyring plus two keys fails.
        return if (foundKeyring) foundKeysCount == 1 else foundKeysCount == 2
    }

    override fun func_192399_d() = true

    /**
     * True only when width times height is at least 2, the fewest cells that can hold two items.
     */
    override fun func_194133_a(width: Int, height: Int) = width * height >= 2

    class Serializer : SimpleRecipeSerializer<UpdateKeyringRecipe>(::UpdateKeyringRecipe)
}
