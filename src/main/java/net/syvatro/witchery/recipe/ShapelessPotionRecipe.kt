/*
 * Defines a shapeless crafting recipe and its serializer. Its ingredients are stack predicates,
 * either plain Ingredient values or PotionIngredient values. canCraft gathers every non-empty grid
 * stack and asks RecipeMatcher for a one-to-one pairing of stacks with predicates, so grid
 * position never matters. The nested Serializer builds recipes from JSON or from a packet. Its
 * packet write and read must keep the same field order: group, ingredient count, one flagged entry
 * per ingredient, then the result.
 */
package net.syvatro.witchery.recipe

import com.google.common.base.Predicate
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import net.minecraft.inventory.InventoryCrafting
import net.minecraft.item.ItemStack
import net.minecraft.item.crafting.Ingredient
import net.minecraft.item.crafting.ShapedRecipes
import net.minecraft.network.PacketBuffer
import net.minecraft.util.JsonUtils
import net.minecraft.util.NonNullList
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.minecraftforge.common.util.RecipeMatcher
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeSerializers

class ShapelessPotionRecipe(
    id: ResourceLocation,
    private val recipeGroup: String,
    val input: NonNullList<Predicate<ItemStack>>,
    private val output: ItemStack,
    ) : WitcheryRecipe<InventoryCrafting, ShapelessPotionRecipe>(
    id,
    WitcheryRecipeSerializers.SHAPELESS_POTION_CRAFTING,
) {
    /**
     * Succeeds only when the number of non-empty stacks equals the ingredient count and
     * RecipeMatcher also finds a pairing. For three ingredients, a grid holding four stacks fails
     * on the count check before any matching is tried.
     */
    override fun canCraft(inventory: InventoryCrafting, world: World?): Boolean {
        var i = 0
        val inputs = mutableListOf<ItemStack>()

        for (j in 0 until inventory.height) {
            for (k in 0 until inventory.width) {
                val itemstack = inventory.getStackInRowAndColumn(k, j)

                if (itemstack.isEmpty) {
                    continue
                }
                inputs.add(itemstack)

                i++

            }
        }

        return i == input.size && RecipeMatcher.findMatches(inputs, input) != null
    }

    /**
     * Returns a copy, so callers can change the crafted stack without touching the recipe's stored
     * output.
     */
    override fun craft(inventory: InventoryCrafting) = output.copy()
    /**
     * Only the number of cells matters, not the grid's shape: a 2x2 grid gives 4 cells, enough for
     * up to four ingredients.
     */
    override fun canFit(width: Int, height: Int) = width * height >= input.size
    override fun getRecipeOutput(): ItemStack = output

    override fun getGroup() = recipeGroup



    class Serializer : WitcheryRecipeSerializer<ShapelessPotionRecipe> {
        override fun read(id: ResourceLocation, json: JsonObject): ShapelessPotionRecipe {
            val group = JsonUtils.getString(json, "group", "")

            val jsonArray = JsonUtils.getJsonArray(json, "ingredients")
            val ingredients = NonNullList.create<Predicate<ItemStack>>()

            for (item in jsonArray) {
                ingredients.add(ShapedPotionRecipe.getIngredient(item))
            }

            // An empty ingredient list is rejected here, so every recipe read from JSON has at
            // least one ingredient.
            if (ingredients.isEmpty()) {
                throw JsonParseException("No ingredients for shapeless recipe")
            }

            val output = ShapedRecipes.deserializeItem(JsonUtils.getJsonObject(json, "result"), true)

            return ShapelessPotionRecipe(id, group, ingredients, output)
        }

        override fun read(id: ResourceLocation, buffer: PacketBuffer): ShapelessPotionRecipe {
            val group = buffer.readString(Short.MAX_VALUE.toInt())
            // withSize fills every slot with Ingredient.EMPTY first, so the loop below can assign
            // by index. The size is the count that write put in the packet.
            val ingredients =
                NonNullList.withSize<Predicate<ItemStack>>(
                    buffer.readVarInt(),
                    Ingredient.EMPTY,
                )

            // A leading true marks a potion ingredient, false a plain item ingredient
            for (i in ingredients.indices) {
                if (buffer.readBoolean()) {
                    ingredients[i] = PotionIngredient.read(buffer)
                } else {
                    // A plain ingredient arrives as a stack count followed by that many stacks,
                    // and fromStacks turns them back into one Ingredient.
                    ingredients[i] = Ingredient.fromStacks(*Array(buffer.readVarInt()) { buffer.readItemStack() })
                }
            }

            val result = buffer.readItemStack()

            return ShapelessPotionRecipe(id, group, ingredients, result)
        }

        /**
         * The field order here must match the packet read above exactly, or the reader will
         * misread every value that follows.
         */
        override fun write(buffer: PacketBuffer, recipe: ShapelessPotionRecipe) {
            buffer.writeString(recipe.recipeGroup)
            buffer.writeVarInt(recipe.input.size)

            for (input in recipe.input) {
                when (input) {
                    is PotionIngredient -> {
                        buffer.writeBoolean(true)
                        input.write(buffer)
                    }

                    is Ingredient -> {
                        buffer.writeBoolean(false)

                        // Only the matching stacks are sent, so the receiving side rebuilds the
                        // ingredient from that list of stacks.
                        buffer.writeVarInt(input.matchingStacks.size)
                        input.matchingStacks.forEach(buffer::writeItemStack)
                    }else -> Unit
                }
            }

            buffer.writeItemStack(recipe.output)
        }
    }

}
