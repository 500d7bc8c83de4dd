/*
 * Shared base for brazier recipes: it matches ingredients against a brazier's inventory, builds
 * book description text and serializes the common fields. Subclasses act during burning by
 * overriding the hooks addPlayer, removePlayer, onBurning and onBurnt, which do nothing here.
 * BaseSerializer first parses or decodes the ingredients, burn time, power flag and hidden flag,
 * then hands them to a subclass read that builds the recipe. Its write emits those same base
 * fields, so subclass writes can append their own fields after them.
 */
package net.syvatro.witchery.recipe.brazier

import com.google.gson.JsonObject

import net.minecraft.client.resources.I18n
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemStack
import net.minecraft.item.crafting.Ingredient
import net.minecraft.network.PacketBuffer
import net.syvatro.witchery.recipe.RecipeType
import net.minecraft.util.JsonUtils
import net.minecraft.util.NonNullList
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.TextFormatting
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityBrazier
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeTypes
import net.syvatro.witchery.recipe.WitcheryRecipe
import net.syvatro.witchery.recipe.WitcheryRecipeSerializer
import net.syvatro.witchery.util.WitcheryBookUtils
import net.syvatro.witchery.util.parseIngredient
import net.syvatro.witchery.util.readIngredient
import net.syvatro.witchery.util.writeIngredient
abstract class BrazierRecipe(id: ResourceLocation, serializer: WitcheryRecipeSerializer<out BrazierRecipe>, private val inputs: NonNullList<Ingredient>, val burnTime: Int, val needsPower: Boolean, val hidden: Boolean) : WitcheryRecipe<TileEntityBrazier, BrazierRecipe>(id, serializer) {
    override fun canCraft(inventory: TileEntityBrazier, world: World?): Boolean {
        // Works on a copy so the recipe's own input list is not emptied. An ingredient is struck
        // off as soon as any slot matches it, and crafting is possible only when none remain.
        val toFind = ArrayList(inputs)
        with(toFind.iterator()) {
            while (hasNext()) {
                val ingredient = next()
                for (index in 0 until inventory.sizeInventory) {
                    if (ingredient.test(inventory.getStackInSlot(index))) {
                        remove()
                        break
                    }
                }
            }
        }

        return toFind.isEmpty()
    }

    override fun craft(inventory: TileEntityBrazier): ItemStack {
        return recipeOutput
    }

    /**
     * Three inputs fit a 2 by 2 grid (4 slots), but five do not.
     */
    override fun canFit(width: Int, height: Int): Boolean {
        return inputs.size <= width * height
    }

    override fun getRecipeOutput() = ItemStack.EMPTY

    override fun getIngredients(): NonNullList<Ingredient> {
        return inputs
    }

    /**
     * In vanilla, a dynamic recipe is kept out of the recipe book.
     */
    override fun isDynamic() = true

    /**
     * BrazierGraveyardMistRecipe overrides these player hooks, and BrazierEffectRecipe overrides
     * onBurning.
     */
    open fun addPlayer(player: EntityPlayer) {
    }

    open fun removePlayer(player: EntityPlayer) {
    }

    open fun onBurning(world: World, position: BlockPos, ticks: Long) = 0

    open fun onBurnt(world: World, position: BlockPos) {
    }

    fun getDescription(time: Float): String {
        return buildString {
            // Slashes in the id path become dots. An id witchery:brazier/fire gives the title key
            // recipe.witchery.brazier.fire, and this key adds .description to it.
            val descriptionKey = "recipe.${id.namespace}.${id.path.replace("/", ".")}.description"

            append(TextFormatting.UNDERLINE)
            append(I18n.format("recipe.${id.namespace}.${id.path.replace("/", ".")}"))
            append(TextFormatting.RESET)
            append("\n\n")
            val description = I18n.format(descriptionKey)
            // I18n returns the key unchanged when it has no translation, so recipes without a
            // description skip this paragraph.
            if (description != descriptionKey) {
                append(description)
                append("\n\n")
            }
            for (ingredient in inputs) {
                append(TextFormatting.DARK_GRAY).append(">").append(TextFormatting.BLACK).append(" ")
                append(WitcheryBookUtils.getCurrentName(ingredient, time))
                append("\n")
            }
        }
    }

    abstract class BaseSerializer<T : BrazierRecipe> : WitcheryRecipeSerializer<T> {
        override val type: RecipeType<BrazierRecipe>
            get() = WitcheryRecipeTypes.BRAZIER

        override fun read(id: ResourceLocation, json: JsonObject): T {
            val inputs = json.getAsJsonArray("ingredients").mapTo(NonNullList.create(), ::parseIngredient)

            // A recipe JSON that omits these keys gets burn time 6000, needs power and is not
            // hidden.
            return read(
                    id,
                    json,
                    inputs,
                    JsonUtils.getInt(json, "burn_time", 6000),
                    JsonUtils.getBoolean(json, "needs_power", true),
                    JsonUtils.getBoolean(json, "hidden", false)
            )
        }

        abstract fun read(id: ResourceLocation, json: JsonObject, ingredients: NonNullList<Ingredient>, burnTime: Int, needsPower: Boolean, hidden: Boolean): T

        override fun read(id: ResourceLocation, buffer: PacketBuffer): T {
            // Arguments are evaluated left to right, so the ingredient count, ingredients, burn
            // time, power flag and hidden flag are read in the order write emits them.
            return read(
                    id,
                    buffer,
                    Array(buffer.readVarInt()) {
                        buffer.readIngredient()
                    }.toCollection(NonNullList.create()),
                    buffer.readVarInt(),
                    buffer.readBoolean(),
                    buffer.readBoolean()
            )
        }

        abstract fun read(id: ResourceLocation, buffer: PacketBuffer, ingredients: NonNullList<Ingredient>, burnTime: Int, needsPower: Boolean, hidden: Boolean): T

        override fun write(buffer: PacketBuffer, recipe: T) {
            buffer.writeVarInt(recipe.inputs.size)
            for (input in recipe.inputs) {
                buffer.writeIngredient(input)
            }

            buffer.writeVarInt(recipe.burnTime)
            buffer.writeBoolean(recipe.needsPower)
            buffer.writeBoolean(recipe.hidden)
        }
    }

    /**
     * The factory receives exactly the base values, so a recipe with no extra data needs no
     * serializer subclass of its own.
     */
    class SimpleSerializer<T : BrazierRecipe>(private val factory: (ResourceLocation, NonNullList<Ingredient>, Int, Boolean, Boolean) -> T) : BaseSerializer<T>() {
        override fun read(id: ResourceLocation, json: JsonObject, ingredients: NonNullList<Ingredient>, burnTime: Int, needsPower: Boolean, hidden: Boolean): T {
            return factory(id, ingredients, burnTime, needsPower, hidden)
        }

        /**
         * No fields follow the base ones, so the buffer is not read further and both read paths
         * build the recipe the same way.
         */
        override fun read(id: ResourceLocation, buffer: PacketBuffer, ingredients: NonNullList<Ingredient>, burnTime: Int, needsPower: Boolean, hidden: Boolean): T {
            return factory(id, ingredients, burnTime, needsPower, hidden)
        }
    }
}
