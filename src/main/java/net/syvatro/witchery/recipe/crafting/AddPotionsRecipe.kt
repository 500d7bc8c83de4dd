/*
 * Turns one item matching ingredient and one stack matching potion in a crafting grid into the
 * item with the potion's effects applied. canCraft checks the whole grid slot by slot. craft finds
 * the two stacks again and passes them to addPotions. When max is 1, addPotions sets the potion
 * type; otherwise it adds the effects and trims the stored list to max. The nested Serializer
 * reads max from JSON with a default of 1, and sends ingredient, potion and max over the buffer in
 * that fixed order.
 */
package net.syvatro.witchery.recipe.crafting

import com.google.gson.JsonObject
import net.minecraft.init.PotionTypes
import net.minecraft.inventory.InventoryCrafting
import net.minecraft.item.ItemStack
import net.minecraft.item.crafting.Ingredient
import net.minecraft.network.PacketBuffer
import net.minecraft.potion.PotionUtils
import net.minecraft.util.JsonUtils
import net.minecraft.util.NonNullList
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeSerializers
import net.syvatro.witchery.recipe.WitcheryRecipe
import net.syvatro.witchery.recipe.WitcheryRecipeSerializer
import net.syvatro.witchery.util.getOrCreateTag
import net.syvatro.witchery.util.parseIngredient
import net.syvatro.witchery.util.readIngredient
import net.syvatro.witchery.util.writeIngredient

class AddPotionsRecipe(
        id: ResourceLocation,
        val ingredient: Ingredient,
        val potion: Ingredient,
        val max: Int
) : WitcheryRecipe<InventoryCrafting, AddPotionsRecipe>(id, WitcheryRecipeSerializers.addPotions) {
    override fun canCraft(inventory: InventoryCrafting, world: World?): Boolean {
        // Each flag may be set only once; a second matching stack of either kind rejects the grid.
        var hasPotion = false
        var hasItem = false

        for (i in 0 until inventory.func_70302_i_()) {
            val stack = inventory.func_70301_a(i)

            // potion is tested before ingredient, so a stack matching both counts as the potion. A
            // potion whose type equals PotionTypes.field_185229_a is refused.
            if (potion.test(stack)) {
                if (hasPotion || PotionUtils.func_185191_c(stack) == PotionTypes.field_185229_a)
                    return false
                hasPotion = true
            } else  if (ingredient.test(stack)) {
                if (hasItem)
                    return false
                hasItem = true
            } else if (!stack.func_190926_b()) {
                return false
            }
        }

        // Both kinds must be present, so a grid holding only a potion gives false.
        return hasItem && hasPotion
    }

    /**
     * Relies on canCraft having passed; the scan stops once both stacks are found, and
     * field_190927_a is returned if either is missing.
     */
    override fun craft(inventory: InventoryCrafting): ItemStack {
        var ingredientStack = ItemStack.field_190927_a
        var potionStack = ItemStack.field_190927_a

        for (i in 0 until inventory.func_70302_i_()) {
            val stack = inventory.func_70301_a(i)

            if (potion.test(stack)) {
                potionStack = stack
                if (!ingredientStack.func_190926_b()) {
                    break
                }
            } else if (ingredient.test(stack)) {
                ingredientStack = stack
                if (!potionStack.func_190926_b())
                    break
            }
        }

        return if (ingredientStack.func_190926_b() || potionStack.func_190926_b())
            ItemStack.field_190927_a
        else
            addPotions(ingredientStack, potionStack)
    }

    /**
     * The shown output is field_190927_a because the real result depends on the stacks in the
     * grid.
     */
    override fun func_77571_b() = ItemStack.field_190927_a

    override fun func_192399_d() = true

    override fun func_192400_c(): NonNullList<Ingredient> {
        return NonNullList.func_193580_a(
                Ingredient.field_193370_a,
                ingredient, potion
        )!!
    }

    /**
     * At least two slots are needed: a 1x2 grid gives 2 and fits, while 1x1 gives 1 and does not.
     */
    override fun func_194133_a(width: Int, height: Int) = width * height >= 2

    fun addPotions(stack: ItemStack, potionStack: ItemStack): ItemStack {
        // With max 1, the potion's type is set on the copy, so nothing accumulates.
        return if (max == 1) {
            stack.func_77946_l().also {
                PotionUtils.func_185188_a(
                        it,
                        PotionUtils.func_185191_c(potionStack)
                )
            }
        } else {
            // For any other max, the potion type's effect list is added through func_185184_a and
            // the stored list is trimmed afterwards.
            PotionUtils.func_185184_a(
                    stack.func_77946_l(),
                    PotionUtils.func_185191_c(potionStack).func_185170_a()
            ).also {
                if (it.func_77942_o()) {
                    val effects = it.getOrCreateTag().func_150295_c("CustomPotionEffects", 10)

                    // Over the limit, the first stored effects are dropped
                    while (effects.func_74745_c() > max) {
                        // With max 3 and five entries, index 0 is removed twice, which keeps the
                        // last three added.
                        effects.func_74744_a(0)
                    }
                }
            }
        }
    }

    class Serializer : WitcheryRecipeSerializer<AddPotionsRecipe> {
        /**
         * max is optional in JSON and defaults to 1.
         */
        override fun read(id: ResourceLocation, json: JsonObject) = AddPotionsRecipe(
                id,
                parseIngredient(json["ingredient"]),
                parseIngredient(json["potion"]),
                JsonUtils.func_151208_a(json, "max", 1)
        )

        /**
         * Fields must be read in the same order write sends them: ingredient, potion, max.
         */
        override fun read(id: ResourceLocation, buffer: PacketBuffer) = AddPotionsRecipe(
                id,
                buffer.readIngredient(),
                buffer.readIngredient(),
                buffer.func_150792_a()
        )

        override fun write(buffer: PacketBuffer, recipe: AddPotionsRecipe) {
            buffer.writeIngredient(recipe.ingredient)
            buffer.writeIngredient(recipe.potion)
            buffer.func_150787_b(recipe.max)
        }
    }
}
