/*
 * Repairs a stack matching the configured ingredient by combining it with exactly `count`
 * IMPREGNATED_LEATHER items. The output is a copy of that stack with its damage set to 0 via
 * func_77964_b. canCraft accepts one matching stack, the exact leather count and nothing else that
 * is not func_190926_b. The Serializer reads `count` from the JSON key "required" or from the
 * buffer after the ingredient.
 */
package net.syvatro.witchery.recipe.crafting

import com.google.gson.JsonObject

import net.minecraft.inventory.InventoryCrafting
import net.minecraft.item.ItemStack
import net.minecraft.item.crafting.Ingredient
import net.minecraft.network.PacketBuffer
import net.minecraft.util.NonNullList
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeSerializers
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import net.syvatro.witchery.recipe.WitcheryRecipe
import net.syvatro.witchery.recipe.WitcheryRecipeSerializer
import net.syvatro.witchery.util.parseIngredient
import net.syvatro.witchery.util.readIngredient
import net.syvatro.witchery.util.writeIngredient
class ImpregnatedLeatherRepairRecipe(
	id: ResourceLocation,
	val ingredient: Ingredient,
	val count: Int
) : WitcheryRecipe<InventoryCrafting, ImpregnatedLeatherRepairRecipe>(id, WitcheryRecipeSerializers.impregnatedLeatherRepair) {
	override fun canCraft(inventory: InventoryCrafting, world: World?): Boolean {
		var needed = count
		var hasItem = false

		for (i in 0 until inventory.func_70302_i_()) {
			val itemStack = inventory.func_70301_a(i)

			if (itemStack.func_77973_b() == WitcheryIngredientItems.IMPREGNATED_LEATHER) {
				// needed counts down from count, and any leather beyond it fails. With count 2,
				// the third leather finds needed 0 and returns false.
				if (needed > 0) {
					needed--
				} else {
					return false
				}
			} else if (ingredient.test(itemStack)) {
				if (hasItem) {
					return false
				}

				hasItem = true
			} else if (!itemStack.func_190926_b()) {
				return false
			}
		}

		// With count 0, any leather fails the match and the single item alone is enough.
		return needed == 0 && hasItem
	}

	override fun craft(inventory: InventoryCrafting): ItemStack {
		for (i in 0 until inventory.func_70302_i_()) {
			val itemStack = inventory.func_70301_a(i)

			// The first slot the ingredient accepts is the one copied.
			if (ingredient.test(itemStack)) {
				val result = itemStack.func_77946_l()

				result.func_77964_b(0)

				return result
			}
		}

		return ItemStack.field_190927_a
	}

	/**
	 * One slot for the item plus one for each leather; count 3 needs at least 4 slots.
	 */
	override fun func_194133_a(width: Int, height: Int) = width * height >= count + 1

	override fun func_77571_b(): ItemStack {
		return ItemStack.field_190927_a
	}

	override fun func_192399_d() = true

	override fun func_192400_c(): NonNullList<Ingredient> {
		// The list is the ingredient followed by count copies of the leather ingredient.
		val ingredients = NonNullList.func_191196_a<Ingredient>()
		val leather = Ingredient.func_193367_a(WitcheryIngredientItems.IMPREGNATED_LEATHER)

		ingredients.add(ingredient)

		repeat(count) {
			ingredients.add(leather)
		}

		return ingredients
	}

	class Serializer : WitcheryRecipeSerializer<ImpregnatedLeatherRepairRecipe> {
		override fun read(id: ResourceLocation, json: JsonObject) =

				ImpregnatedLeatherRepairRecipe(
						id,
						parseIngredient(json["ingredient"]),
						json["required"].asInt
				)

		/**
		 * Reads fields in the order write puts them: ingredient, then count.
		 */
		override fun read(id: ResourceLocation, buffer: PacketBuffer): ImpregnatedLeatherRepairRecipe {
			return ImpregnatedLeatherRepairRecipe(
					id,
					buffer.readIngredient(),
					buffer.func_150792_a()
			)
		}

		override fun write(buffer: PacketBuffer, recipe: ImpregnatedLeatherRepairRecipe) {
			buffer.writeIngredient(recipe.ingredient)
			buffer.func_150787_b(recipe.count)
		}
	}
}
