/*
 * Combines one EXTENDED_BIOMES_BOOK with one stack matching the configured ingredient into a copy
 * of the configured result carrying the book's biome. canCraft accepts exactly one of each and
 * rejects any other stack that is not func_190926_b. The whole match is only possible when the
 * result's item is a BiomeHolder. craft then reads the biome from the book with getBiome and
 * writes it onto the copy with setBiome. The Serializer builds the recipe from JSON keys
 * "ingredient" and "result", or from a buffer in the same order that write uses.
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
import net.syvatro.witchery.init.items.WitcheryBookItems
import net.syvatro.witchery.item.BiomeHolder
import net.syvatro.witchery.recipe.WitcheryRecipe
import net.syvatro.witchery.recipe.WitcheryRecipeSerializer
import net.syvatro.witchery.util.parseIngredient
import net.syvatro.witchery.util.parseStack
import net.syvatro.witchery.util.readIngredient
import net.syvatro.witchery.util.writeIngredient
class CopyBiomeRecipe(
	id: ResourceLocation,
	private val ingredient: Ingredient,
	private val result: ItemStack
) : WitcheryRecipe<InventoryCrafting, CopyBiomeRecipe>(id, WitcheryRecipeSerializers.copyBiome) {
	override fun canCraft(inventory: InventoryCrafting, world: World?): Boolean {
		// craft casts the result's item to BiomeHolder, so any other result never matches.
		if (result.func_77973_b() is BiomeHolder) {
			var hasBook = false
			var hasItem = false

			for (i in 0 until inventory.func_70302_i_()) {
				val stack = inventory.func_70301_a(i)

				// The book is tested before the ingredient, so a book that the ingredient would
				// also accept still counts as the book, and a second one fails.
				if (stack.func_77973_b() == WitcheryBookItems.EXTENDED_BIOMES_BOOK) {
					if (hasBook) {
						return false
					}

					hasBook = true
				} else if (ingredient.test(stack)) {
					if (hasItem) {
						return false
					}

					hasItem = true
				} else if (!stack.func_190926_b()) {
					return false
				}
			}

			return hasItem && hasBook
		}

		return false
	}

	override fun craft(inventory: InventoryCrafting): ItemStack {
		for (i in 0 until inventory.func_70302_i_()) {
			val stack = inventory.func_70301_a(i)

			if (stack.func_77973_b() == WitcheryBookItems.EXTENDED_BIOMES_BOOK) {
				val copiedResult = result.func_77946_l()

				(copiedResult.func_77973_b() as BiomeHolder).setBiome(copiedResult, (stack.func_77973_b() as BiomeHolder).getBiome(stack))

				return copiedResult
			}
		}

		// Reached only when no slot holds the book.
		return ItemStack.field_190927_a
	}

	override fun func_194133_a(width: Int, height: Int) = width * height >= 2

	override fun func_77571_b(): ItemStack {
		return ItemStack.field_190927_a
	}

	override fun func_192399_d() = true

	override fun func_192400_c(): NonNullList<Ingredient> {
		return NonNullList.func_193580_a(Ingredient.field_193370_a, ingredient, Ingredient.func_193367_a(WitcheryBookItems.EXTENDED_BIOMES_BOOK))
	}

	class Serializer : WitcheryRecipeSerializer<CopyBiomeRecipe> {
		override fun read(id: ResourceLocation, json: JsonObject): CopyBiomeRecipe {
			val ingredient = parseIngredient(json["ingredient"])
			val result = parseStack(json.getAsJsonObject("result"))

			return CopyBiomeRecipe(id, ingredient, result)
		}

		/**
		 * The buffer holds the ingredient first and then the result stack, matching the order in
		 * write.
		 */
		override fun read(id: ResourceLocation, buffer: PacketBuffer): CopyBiomeRecipe {
			val ingredient = buffer.readIngredient()
			val result = buffer.func_150791_c()

			return CopyBiomeRecipe(id, ingredient, result)
		}

		override fun write(buffer: PacketBuffer, recipe: CopyBiomeRecipe) {
			buffer.writeIngredient(recipe.ingredient)
			buffer.func_150788_a(recipe.result)
		}
	}
}
