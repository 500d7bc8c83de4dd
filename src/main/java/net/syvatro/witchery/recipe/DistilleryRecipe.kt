/*
 * Defines a distillery recipe that needs a primary ingredient in slot 0, a secondary ingredient in
 * slot 1 and, when jars is positive, clay jars in slot 2, and that carries a list of output
 * stacks. canCraft checks the jar requirement first and then both ingredients. craft returns the
 * same value as func_77571_b, and the outputs are held in the outputs field and sent through the
 * serializer. The serializer reads JSON or a buffer, and the buffer fields are read in the order
 * write emits them.
 */
package net.syvatro.witchery.recipe

import com.google.gson.JsonObject
import net.minecraft.item.ItemStack
import net.minecraft.item.crafting.Ingredient
import net.minecraft.network.PacketBuffer
import net.minecraft.util.JsonUtils
import net.minecraft.util.NonNullList
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityDistillery
import net.syvatro.witchery.init.items.WitcheryFumeItems
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeTypes
import net.syvatro.witchery.util.parseIngredient
import net.syvatro.witchery.util.parseStack
import net.syvatro.witchery.util.readIngredient
import net.syvatro.witchery.util.writeIngredient
class DistilleryRecipe(
    id: ResourceLocation,
    val primaryIngredient: Ingredient,
    val secondaryIngredient: Ingredient,
    val jars: Int,
    val outputs: NonNullList<ItemStack>
) : WitcheryRecipe<TileEntityDistillery, DistilleryRecipe>(id, WitcheryRecipeTypes.DISTILLERY.serializer) {
    override fun canCraft(inventory: TileEntityDistillery, world: World?): Boolean {
        // When jars is positive, slot 2 must hold WitcheryFumeItems.CLAY_JAR and its func_190916_E
        // must be at least jars. For example, jars 3 with a stack giving 2 fails. With jars of 0
        // or less this check is skipped.
        val jarsStack = inventory.func_70301_a(2)

        if (jars > 0 && (jarsStack.func_77973_b() != WitcheryFumeItems.CLAY_JAR || jarsStack.func_190916_E() < jars)) {
            return false
        }

        return primaryIngredient.test(inventory.func_70301_a(0)) && secondaryIngredient.test(
            inventory.func_70301_a(
                1
            )
        )
    }

    override fun craft(inventory: TileEntityDistillery): ItemStack = func_77571_b()

    // Needs one slot per used input: primary, secondary and clay jars
    override fun func_194133_a(width: Int, height: Int): Boolean {
        // For example, with secondaryIngredient equal to Ingredient.field_193370_a and jars 0, the
        // count drops from 3 to 1, so a 1 by 1 grid passes.
        var ingredientCount = 3

        if (primaryIngredient == Ingredient.field_193370_a) {
            ingredientCount--
        }

        if (secondaryIngredient == Ingredient.field_193370_a) {
            ingredientCount--
        }

        if (jars <= 0) {
            ingredientCount--
        }

        return width * height >= ingredientCount
    }

    override fun func_77571_b(): ItemStack = ItemStack.field_190927_a
    override fun func_192399_d(): Boolean = true

    class Serializer : WitcheryRecipeSerializer<DistilleryRecipe> {
        override val type get() = WitcheryRecipeTypes.DISTILLERY

        override fun read(id: ResourceLocation, json: JsonObject): DistilleryRecipe {
            // A missing key yields Ingredient.field_193370_a, which func_194133_a counts as an
            // unused slot.
            val primary = readIngredient(json, "primary_ingredient")
            val secondary = readIngredient(json, "secondary_ingredient")
            val jars = JsonUtils.func_151203_m(json, "clay_jars")
            // Outputs are kept in the same order as the "result" array.
            val jsonOutputs = json.getAsJsonArray("result")
            val outputs = NonNullList.func_191196_a<ItemStack>()

            for (jsonOutput in jsonOutputs) {
                outputs.add(parseStack(jsonOutput.asJsonObject))
            }

            return DistilleryRecipe(id, primary, secondary, jars, outputs)
        }

        private fun readIngredient(json: JsonObject, name: String): Ingredient {
            val primaryJson = json[name]

            return if (primaryJson != null) {
                parseIngredient(primaryJson)
            } else {
                Ingredient.field_193370_a
            }
        }

        override fun read(id: ResourceLocation, buffer: PacketBuffer): DistilleryRecipe {
            // Reads jars, primary, secondary, the output count and then each output stack, in the
            // order write produces them.
            val jars = buffer.func_150792_a()
            val primary = buffer.readIngredient()
            val secondary = buffer.readIngredient()

            val outputsSize = buffer.func_150792_a()
            // The list is prefilled to outputsSize with ItemStack.field_190927_a, and then each
            // slot is overwritten in turn from the buffer.
            val outputs = NonNullList.func_191197_a(outputsSize, ItemStack.field_190927_a)

            for (i in 0 until outputs.size) {
                outputs[i] = buffer.func_150791_c()
            }

            return DistilleryRecipe(id, primary, secondary, jars, outputs)
        }

        override fun write(buffer: PacketBuffer, recipe: DistilleryRecipe) {
            // The field order here must stay in step with the buffer read above, since neither
            // side writes any field names or tags.
            buffer.func_150787_b(recipe.jars)
            buffer.writeIngredient(recipe.primaryIngredient)
            buffer.writeIngredient(recipe.secondaryIngredient)

            buffer.func_150787_b(recipe.outputs.size)
            for (output in recipe.outputs) {
                buffer.func_150788_a(output)
            }
        }
    }
}
