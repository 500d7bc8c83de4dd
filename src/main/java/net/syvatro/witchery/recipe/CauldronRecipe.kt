/*
 * Defines a cauldron recipe made of powered input ingredients, a powered trigger ingredient and a
 * result stack, plus its serializer. canCraft looks only at the trigger against the cauldron's top
 * stack, while craft checks that every input is matched by some item in the cauldron's action
 * items and only then returns the result. The power property totals the power of the trigger and
 * all inputs. The serializer builds recipes from JSON or from a packet buffer, and the buffer read
 * consumes fields in exactly the order write emits them.
 */
package net.syvatro.witchery.recipe

import com.google.gson.JsonObject
import net.minecraft.item.ItemStack
import net.minecraft.item.crafting.Ingredient
import net.minecraft.network.PacketBuffer
import net.minecraft.util.NonNullList
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityCauldron
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeTypes
import net.syvatro.witchery.util.parseIngredient
import net.syvatro.witchery.util.parseStack
import net.syvatro.witchery.util.readIngredient
import net.syvatro.witchery.util.writeIngredient
class CauldronRecipe(
    id: ResourceLocation,
    private val recipeGroup: String?,
    private val inputs: NonNullList<PoweredItem>,
    val triggerIngredient: PoweredItem,
    private val result: ItemStack
) : WitcheryRecipe<TileEntityCauldron, CauldronRecipe>(id, WitcheryRecipeTypes.CAULDRON.serializer) {
    /**
     * Sums the trigger's power and every input's power: a trigger of 5 with inputs of 2 and 3
     * gives 10. An input whose JSON has no "power" adds 0.
     */
    val power get() = triggerIngredient.power + inputs.sumBy { it.power }

    override fun canCraft(inventory: TileEntityCauldron, world: World?): Boolean {
        // Only the trigger is tested here, so a true result does not ensure craft succeeds,
        // because craft checks the inputs separately.
        return triggerIngredient.ingredient.test(inventory.topStack)
    }

    override fun craft(inventory: TileEntityCauldron): ItemStack {
        // Works on a copy so that removing matched entries leaves the recipe's own inputs list
        // intact for later crafts.
        val inputsToFind = ArrayList(inputs)

        val iterator = inputsToFind.iterator()

        // Drop every input that is present among the cauldron's items; the recipe succeeds when none remain
        while (iterator.hasNext()) {
            val ingredient = iterator.next()

            // Items are not marked as used, so a single cauldron item can satisfy several inputs
            // that all match it.
            for (item in inventory.actions.items) {
                if (ingredient.ingredient.test(item)) {
                    iterator.remove()
                    break
                }
            }
        }

        // Any leftover input means failure: with inputs A and B and only A present, one entry
        // remains and ItemStack.field_190927_a is returned.
        return if (inputsToFind.size == 0) result.func_77946_l() else ItemStack.field_190927_a
    }

    override fun func_194133_a(width: Int, height: Int) = true
    override fun func_77571_b() = result
    override fun func_193358_e() = recipeGroup ?: super.func_193358_e()

    /**
     * The list holds the inputs in their stored order, with the trigger ingredient appended last.
     */
    override fun func_192400_c(): NonNullList<Ingredient> {
        val ingredients = NonNullList.func_191196_a<Ingredient>()

        for (input in inputs) {
            ingredients.add(input.ingredient)
        }

        ingredients.add(triggerIngredient.ingredient)
        return ingredients
    }

    fun getInputs(): NonNullList<PoweredItem> = inputs

    /**
     * Accepts a stack that matches the trigger or at least one input.
     */
    fun isItemValid(stack: ItemStack): Boolean = triggerIngredient.ingredient.test(stack) || inputs.any { it.ingredient.test(stack) }

    class Serializer : WitcheryRecipeSerializer<CauldronRecipe> {
        override val type get() = WitcheryRecipeTypes.CAULDRON

        override fun read(id: ResourceLocation, json: JsonObject): CauldronRecipe {
            // The group is optional, and null makes func_193358_e fall back to the superclass
            // value.
            val group = json["group"]?.asString
            val jsonInputs = json.getAsJsonArray("ingredients")

            val inputs = NonNullList.func_191196_a<PoweredItem>()

            // Without an "ingredients" array the recipe has no inputs, so craft returns the result
            // whenever it is called.
            if (jsonInputs != null)
                for (jsonInput in jsonInputs) {
                    inputs.add(PoweredItem.parse(jsonInput.asJsonObject))
                }

            val trigger = PoweredItem.parse(json.getAsJsonObject("trigger_ingredient"))
            val result = parseStack(json.getAsJsonObject("result"))

            return CauldronRecipe(id, group, inputs, trigger, result)
        }

        override fun read(id: ResourceLocation, buffer: PacketBuffer): CauldronRecipe {
            // The leading boolean mirrors write's null check, and a false flag leaves the group
            // null.
            val group = if (buffer.readBoolean()) buffer.func_150789_c(Short.MAX_VALUE.toInt()) else null
            val inputs = NonNullList.func_191196_a<PoweredItem>()

            // The count comes first, followed by an ingredient and power pair for each input,
            // matching the loop in write.
            repeat(buffer.func_150792_a()) {
                inputs.add(
                    PoweredItem(
                        buffer.readIngredient(),
                        buffer.func_150792_a()
                    )
                )
            }

            val triggerIngredient = PoweredItem(
                buffer.readIngredient(),
                buffer.func_150792_a()
            )

            val result = buffer.func_150791_c()
            return CauldronRecipe(id, group, inputs, triggerIngredient, result)
        }

        override fun write(buffer: PacketBuffer, recipe: CauldronRecipe) {
            // The write order is group flag, optional group, input count, input pairs, trigger
            // ingredient, trigger power and result. Changing it requires the same change in the
            // buffer read.
            if (recipe.recipeGroup == null) {
                buffer.writeBoolean(false)
            } else {
                buffer.writeBoolean(true)
                buffer.func_180714_a(recipe.recipeGroup)
            }

            buffer.func_150787_b(recipe.inputs.size)

            for (input in recipe.inputs) {
                buffer.writeIngredient(input.ingredient)
                buffer.func_150787_b(input.power)
            }

            buffer.writeIngredient(recipe.triggerIngredient.ingredient)
            buffer.func_150787_b(recipe.triggerIngredient.power)

            buffer.func_150788_a(recipe.result)
        }
    }

    data class PoweredItem(val ingredient: Ingredient, val power: Int) {
        companion object {
            /**
             * When "power" is absent it defaults to 0, so the ingredient adds nothing to the
             * recipe's total power.
             */
            fun parse(json: JsonObject): PoweredItem {
                return PoweredItem(
                    parseIngredient(json["ingredient"]),
                    json["power"]?.asInt ?: 0
                )
            }
        }
    }
}
