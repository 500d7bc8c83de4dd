/*
 * Defines a shaped crafting recipe whose cells hold ItemStack predicates, so a cell can ask for a
 * specific potion rather than only an item. canCraft tries every placement of the width by height
 * pattern in the grid, each plain and mirrored, through matchesAt; grid cells outside the pattern
 * must be empty. The nested Serializer builds recipes from JSON through getIngredient, and over
 * the network writes the group, the size, one flagged entry per cell and finally the result stack,
 * which its buffer read takes back in the same order.
 */
package net.syvatro.witchery.recipe

import com.google.common.base.Predicate
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException

import net.minecraft.init.Items
import net.minecraft.inventory.InventoryCrafting
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.crafting.Ingredient
import net.minecraft.item.crafting.ShapedRecipes
import net.minecraft.network.PacketBuffer
import net.minecraft.potion.PotionType
import net.minecraft.util.JsonUtils
import net.minecraft.util.NonNullList
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeSerializers
import net.syvatro.witchery.util.parseIngredient

/**
 * Crafting-grid recipe in a fixed shape whose ingredients may be potion predicates or plain
 * Ingredients. The shape may stand anywhere in the grid, mirrored or not.
 */
class ShapedPotionRecipe(
    id: ResourceLocation,
    private val recipeGroup: String,
    val width: Int,
    val height: Int,
    val inputs: NonNullList<Predicate<ItemStack>>,
    private val output: ItemStack,
) : WitcheryRecipe<InventoryCrafting, ShapedPotionRecipe>(id, WitcheryRecipeSerializers.SHAPED_POTION_CRAFTING) {
    override fun canCraft(inventory: InventoryCrafting, world: World?): Boolean {
        // x covers every left offset that keeps the pattern inside the grid: a 2-wide pattern in a
        // 3-wide grid tries x = 0 and 1. A pattern wider than the grid makes the range empty, so
        // nothing matches.
        for (x in 0..inventory.width - width) {
            for (y in 0..inventory.height - height) {
                if (matchesAt(inventory, x, y, false) || matchesAt(inventory, x, y, true)) {
                    return true
                }
            }
        }

        return false
    }

    private fun matchesAt(inventory: InventoryCrafting, startX: Int, startY: Int, mirrored: Boolean): Boolean {
        // Every grid cell is checked, not only the pattern's, so an item lying outside the pattern
        // fails the placement.
        for (x in 0 until inventory.width) {
            for (y in 0 until inventory.height) {
                val column = x - startX
                val row = y - startY
                val stack = inventory.getStackInRowAndColumn(x, y)
                val input = if (column in 0 until width && row in 0 until height) {
                    // Inputs are row-major: column 1, row 1 of a 3-wide pattern is index 4.
                    // Mirroring flips only the column, so with width 3 column 0 reads input 2.
                    inputs[(if (mirrored) width - column - 1 else column) + row * width]
                } else {
                    // Ingredient.EMPTY accepts only an empty stack.
                    Ingredient.EMPTY
                }

                if (!input.apply(stack)) {
                    return false
                }
            }
        }

        return true
    }

    /**
     * A copy, so a caller that changes the crafted stack leaves the stored output untouched.
     */
    override fun craft(inventory: InventoryCrafting) = output.copy()

    override fun canFit(width: Int, height: Int) = width >= this.width && height >= this.height

    /**
     * Returns the stored stack itself, unlike craft.
     */
    override fun getRecipeOutput(): ItemStack = output

    override fun getGroup() = recipeGroup

    companion object {
        /**
         * An object with a "potion" entry is a potion of that type in the container named by
         * "item" (a plain potion bottle when absent); anything else is a plain Ingredient.
         */
        @JvmStatic
        fun getIngredient(element: JsonElement): Predicate<ItemStack> {
            // Only a JSON object with a "potion" member takes the potion path; strings, arrays and
            // other objects go to parseIngredient.
            if (element.isJsonObject && element.asJsonObject.has("potion")) {
                val json = element.asJsonObject
                val potionName = JsonUtils.getString(json, "potion")
                // An unknown potion name throws and so rejects the whole recipe.
                val potion = PotionType.REGISTRY.getObject(ResourceLocation(potionName)) ?: throw JsonSyntaxException("Unknown potion type '$potionName'")
                val container = if (json.has("item")) {
                    val itemName = JsonUtils.getString(json, "item")
                    Item.getByNameOrId(itemName) ?: throw JsonSyntaxException("Unknown item '$itemName'")
                } else {
                    Items.POTIONITEM
                }

                return PotionIngredient(potion, container)
            }

            return parseIngredient(element)
        }
    }

    /**
     * Reads "pattern", "key" and "result" as a shaped crafting recipe does, with potion keys
     * allowed.
     */
    class Serializer : WitcheryRecipeSerializer<ShapedPotionRecipe> {
        override fun read(id: ResourceLocation, json: JsonObject): ShapedPotionRecipe {
            val group = JsonUtils.getString(json, "group", "")
            val keys = HashMap<Char, Predicate<ItemStack>>()

            for ((key, value) in JsonUtils.getJsonObject(json, "key").entrySet()) {
                // A space is reserved for empty cells in the pattern, so it cannot be a key.
                if (key.length != 1 || key == " ") {
                    throw JsonSyntaxException("Invalid key entry: '$key' is not a single character")
                }

                keys[key[0]] = getIngredient(value)
            }

            val pattern = JsonUtils.getJsonArray(json, "pattern").map { it.asString }

            // Every row must be as long as the first, which sets the width; the row count sets the
            // height.
            if (pattern.isEmpty() || pattern.any { it.length != pattern[0].length }) {
                throw JsonParseException("Invalid pattern: rows must be present and of the same width")
            }

            val inputs = NonNullList.create<Predicate<ItemStack>>()

            for (row in pattern) {
                for (symbol in row) {
                    // Cells are added row by row, left to right, which is the layout matchesAt
                    // indexes: the pattern ["ab", "c "] gives [a, b, c, EMPTY] with width 2. A
                    // symbol missing from the key throws.
                    inputs.add(if (symbol == ' ') Ingredient.EMPTY else keys[symbol] ?: throw JsonSyntaxException("Pattern references symbol '$symbol' but it's not defined in the key"))
                }
            }

            // The true flag lets the result object carry a count.
            val output = ShapedRecipes.deserializeItem(JsonUtils.getJsonObject(json, "result"), true)

            return ShapedPotionRecipe(id, group, pattern[0].length, pattern.size, inputs, output)
        }

        override fun read(id: ResourceLocation, buffer: PacketBuffer): ShapedPotionRecipe {
            // Fields are read in the order write emits them.
            val group = buffer.readString(Short.MAX_VALUE.toInt())
            val width = buffer.readVarInt()
            val height = buffer.readVarInt()
            // Prefilled with EMPTY so that every index exists before the loop sets it.
            val inputs = NonNullList.withSize<Predicate<ItemStack>>(width * height, Ingredient.EMPTY)

            for (i in inputs.indices) {
                // The leading flag says what follows: true for a PotionIngredient, false for a
                // count of stacks rebuilt into an Ingredient.
                inputs[i] = if (buffer.readBoolean()) {
                    PotionIngredient.read(buffer)
                } else {
                    Ingredient.fromStacks(*Array(buffer.readVarInt()) { buffer.readItemStack() })
                }
            }

            return ShapedPotionRecipe(id, group, width, height, inputs, buffer.readItemStack())
        }

        override fun write(buffer: PacketBuffer, recipe: ShapedPotionRecipe) {
            buffer.writeString(recipe.recipeGroup)
            buffer.writeVarInt(recipe.width)
            buffer.writeVarInt(recipe.height)

            for (input in recipe.inputs) {
                if (input is PotionIngredient) {
                    buffer.writeBoolean(true)
                    input.write(buffer)
                } else {
                    // A predicate that is neither a PotionIngredient nor an Ingredient is written
                    // with a stack count of zero.
                    val stacks = (input as? Ingredient)?.matchingStacks ?: emptyArray()
                    buffer.writeBoolean(false)
                    buffer.writeVarInt(stacks.size)
                    stacks.forEach(buffer::writeItemStack)
                }
            }

            // The result stack comes last, matching the final read in the buffer constructor path.
            buffer.writeItemStack(recipe.output)
        }
    }
}
