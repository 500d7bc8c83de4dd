/*
 * Defines the spinning wheel recipe and its serializer. The recipe is matched against a
 * TileEntitySpinningWheel whose slot 0 holds fibre and whose slots 1 to 3 hold modifiers. canCraft
 * first checks the fibre item and amount, then requires each modifier ingredient to accept some
 * modifier slot. The Serializer reads recipes from JSON, where the modifiers array is optional.
 * For the network it writes result, fibre, modifier count and each modifier's stacks, in the order
 * the packet read expects.
 */
package net.syvatro.witchery.recipe

import com.google.gson.JsonObject

import net.minecraft.item.ItemStack
import net.minecraft.item.crafting.Ingredient
import net.minecraft.item.crafting.ShapedRecipes
import net.minecraft.network.PacketBuffer
import net.minecraft.util.NonNullList
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntitySpinningWheel
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeTypes

class SpinningWheelRecipe(
    id: ResourceLocation,
    val result: ItemStack,
    val fibre: ItemStack,
    val modifiers: NonNullList<Ingredient>,
    ) :
    WitcheryRecipe<TileEntitySpinningWheel, SpinningWheelRecipe>(
        id,
        WitcheryRecipeTypes.SPINNING_WHEEL.serializer,
    ) {
    override fun canCraft(inventory: TileEntitySpinningWheel, world: World?): Boolean {
        val fibreSlot = inventory.getStackInSlot(0)

        // isItemEqual compares the item and ignores stack size, so the count is checked
        // separately. It must reach the recipe's amount: a recipe needing 4 accepts a slot of 6
        // but not a slot of 3.
        if (fibreSlot.isItemEqual(fibre) && fibreSlot.count >= fibre.count) {
            // Every modifier must be matched by one of the slots 1 to 3
            return modifiers.all { modifier ->
                (1..3).any { slot -> modifier.test(inventory.getStackInSlot(slot)) }
            }
        }

        return false
    }

    override fun craft(inventory: TileEntitySpinningWheel) = result.copy()
    /**
     * Not grid-based, so every size is accepted.
     */
    override fun canFit(width: Int, height: Int) = true
    override fun getRecipeOutput(): ItemStack = result

    val fibreCount: Int
        get() = fibre.count


    class Serializer : WitcheryRecipeSerializer<SpinningWheelRecipe> {
        override val type: WitcheryRecipeType<SpinningWheelRecipe>
            get() = WitcheryRecipeTypes.SPINNING_WHEEL

        override fun read(id: ResourceLocation, json: JsonObject): SpinningWheelRecipe {
            val result = ShapedRecipes.deserializeItem(json.getAsJsonObject("result"), true)
            val fibre = ShapedRecipes.deserializeItem(json.getAsJsonObject("fibre"), true)

            val modifiersJson = json.getAsJsonArray("modifiers")

            // If the JSON has no modifiers array, getAsJsonArray returns null, and the list built
            // from Ingredient.EMPTY is used instead.
            val modifiers =
                modifiersJson?.let {
                    NonNullList.create<Ingredient>().apply {
                        for (item in it) {
                            add(ShapedRecipes.deserializeIngredient(item))
                        }
                    }
                } ?: NonNullList.from(Ingredient.EMPTY)

            return SpinningWheelRecipe(id, result, fibre, modifiers)
        }

        override fun read(id: ResourceLocation, buffer: PacketBuffer): SpinningWheelRecipe {
            val result = buffer.readItemStack()
            val fibre = buffer.readItemStack()

            // Pre-filled with Ingredient.EMPTY so each index can be assigned. Each modifier then
            // arrives as a stack count followed by that many stacks, mirroring write below.
            val modifiers = NonNullList.withSize<Ingredient>(buffer.readVarInt(), Ingredient.EMPTY)

            for (i in modifiers.indices) {
                modifiers[i] = Ingredient.fromStacks(*Array(buffer.readVarInt()) { buffer.readItemStack() })
            }

            return SpinningWheelRecipe(id, result, fibre, modifiers)
        }

        override fun write(buffer: PacketBuffer, recipe: SpinningWheelRecipe) {
            buffer.writeItemStack(recipe.result)
            buffer.writeItemStack(recipe.fibre)

            buffer.writeVarInt(recipe.modifiers.size)
            for (modifier in recipe.modifiers) {
                val items = modifier.matchingStacks
                buffer.writeVarInt(items.size)

                items.forEach(buffer::writeItemStack)
            }
        }
    }
}
