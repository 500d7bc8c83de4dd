/*
 * Implements a crafting recipe that combines exactly one potion of a set type with exactly one
 * item of the configured kind. The result is a copy of that ingredient with the potion added
 * through addPotion, capped by max. canCraft checks the grid and craft builds the result, so craft
 * relies on canCraft having passed. The Serializer builds recipes from JSON or from a network
 * buffer and writes the same three fields back in the same order.
 */
package net.syvatro.witchery.recipe

import com.google.gson.JsonObject
import net.minecraft.init.Items
import net.minecraft.inventory.InventoryCrafting
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.network.PacketBuffer
import net.minecraft.potion.PotionType
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeSerializers
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.util.addPotion
import net.syvatro.witchery.util.potion

class AddPotionsRecipe(id: ResourceLocation, val stack: ItemStack, val potion: PotionType, val max: Int) : WitcheryRecipe<InventoryCrafting, AddPotionsRecipe>(id, WitcheryRecipeSerializers.ADD_POTIONS) {
	override fun canCraft(inventory: InventoryCrafting, world: World?): Boolean {
		var hasPotion = false
		var hasItem = false

		for (i in 0 until inventory.sizeInventory) {
			val stack = inventory.getStackInSlot(i)

			if (stack.item == Items.POTIONITEM) {
				// A second potion, or any potion of another type, rejects the whole grid.
				if (!hasPotion && stack.potion == potion) {
					hasPotion = true
				} else {
					return false
				}
			} else if (stack.item == this.stack.item) {
				if (!hasItem) {
					hasItem = true
				} else {
					return false
				}
			} else if (!stack.isEmpty) {
				return false
			}
		}

		return hasItem && hasPotion
	}

	override fun craft(inventory: InventoryCrafting): ItemStack {
		for (i in 0 until inventory.sizeInventory) {
			val stack = inventory.getStackInSlot(i)

			// The result copies the grid's stack, not the recipe's stack, so the ingredient's own
			// data is kept.
			if (this.stack.item == stack.item) {
				val copy = stack.copy()
				copy.addPotion(potion, max)

				return copy
			}
		}

		return ItemStack.EMPTY
	}

	override fun canFit(width: Int, height: Int) = width * height >= 2

	override fun getRecipeOutput(): ItemStack {
		// A fixed preview is only given when max is 1; for other values the output depends on the
		// ingredient.
		return if (max == 1) {
			val copy = stack.copy()
			copy.potion = potion

			copy
		} else {
			ItemStack.EMPTY
		}
	}

	override val isDynamic get() = max != 1

	class Serializer : WitcheryRecipeSerializer<AddPotionsRecipe> {
		override fun read(id: ResourceLocation, json: JsonObject): AddPotionsRecipe {
			val stack = ItemStack(RegistryWrappers.ITEMS[ResourceLocation(json["item"].asString)]!!)

			val potion = PotionType.getPotionTypeForName(json["potion"].asString)
			// A missing "max" field defaults to 1, which makes the recipe non-dynamic.
			val required = json["max"]?.asInt ?: 1

			return AddPotionsRecipe(id, stack, potion!!, required)
		}

		override fun read(id: ResourceLocation, buffer: PacketBuffer): AddPotionsRecipe {
			// The reads must follow write's order: item id, potion id, then max.
			val stack = ItemStack(Item.getItemById(buffer.readVarInt()))
			val potion = PotionType.REGISTRY.getObjectById(buffer.readVarInt())
			val required = buffer.readVarInt()

			return AddPotionsRecipe(id, stack, potion, required)
		}

		override fun write(buffer: PacketBuffer, recipe: AddPotionsRecipe) {
			buffer.writeVarInt(Item.getIdFromItem(recipe.stack.item))

			buffer.writeVarInt(PotionType.REGISTRY.getIDForObject(recipe.potion))
			buffer.writeVarInt(recipe.max)
		}
	}
}
